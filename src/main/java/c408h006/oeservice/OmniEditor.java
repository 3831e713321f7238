/*
 * Declares the remote calls the client uses: connect to a file, disconnect, and send one editing
 * command.
 */
package c408h006.oeservice;

public interface OmniEditor extends java.rmi.Remote {
    public int makeConnection(String filename) throws java.rmi.RemoteException;
    public String disConnect(int id, String filename) throws java.rmi.RemoteException;
    public String sendOmniCommand(int id, String filename, String cmd, int position, String contents) throws java.rmi.RemoteException;
}
