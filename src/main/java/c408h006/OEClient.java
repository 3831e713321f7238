/*
 * Runs a console client for a remote editing service: main reads commands from standard input and
 * forwards them through an OEClient instance, which holds a SOAP proxy, the connection id and the
 * file name. Connecting must come first, and every other command except disconnect is refused
 * until a connection returns an id other than -1. Each remote call returns the server's reply
 * string, or an empty string when the call fails. The proxy is built once per instance by its
 * field initializer, before the constructor opens the connection.
 */
package c408h006;

import c408h006.oeservice.OmniEditor;
import c408h006.oeservice.OmniEditorServiceLocator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public class OEClient extends Thread
{
    /**
     * Runs before the constructor body, so connect already has a proxy; getService returns null
     * when the locator cannot build one.
     */
    private OmniEditor editor = getService(URL);
    private int id;
    private String filename;
    /**
     * Same address as the locator's built-in endpoint; passing it makes getService take its URL
     * branch.
     */
    private static final String URL = 
        "http://editor-server.example:8081/axis/services/OmniEditor006";
    
    public static void main (String args[]) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        String userInput = "";
        String filename;
        String contents;
        String tmp;
        String tmp2;
        OEClient cli=null;
        // Set only after a connect; while it is true, cli holds the latest connection.
        boolean isConnected = false;     
        
        //Prompt for client command
        System.out.println("Enter a command\n");
        
        // The loop ends at the end of input or on the word disconnect, and in both cases the lines
        // after it close any open connection.
        while ((userInput = reader.readLine()) != null && !userInput.equals("disconnect"))
        {
            //Connect to a file on the service
            if (userInput.equals("connect"))
            {        
                System.out.println("Enter the name of a file");
                filename = reader.readLine();
                // Each connect builds a new client and connection; the previous one is
                // disconnected first.
                if (isConnected)
                    cli.disconnect();
                cli = new OEClient(filename);
                isConnected = cli.id != -1;
            }
            
            //Upload contents to server
            else if (userInput.equals("upload") && isConnected)
            {
                System.out.println("Enter the contents of the file");
                contents = reader.readLine();
                System.out.println("Saving file with contents: " + contents + ": " + 
                    cli.download(contents) + "\n");
            }
            
            //Download contents from server
            else if (userInput.equals("download") && isConnected)
            {
                contents = cli.upload();
                // Only the text before the first '~' is printed, or the whole reply when it has
                // none, such as the empty string returned after a remote failure.
                int end = contents.indexOf("~");
                System.out.println("Retrieving file with contents: " + 
                    contents.substring(0, end < 0 ? contents.length() : end) + "\n");
            }
            
            //Move to position
            else if (userInput.equals("move") && isConnected)
            {        
                System.out.println("Enter position to move to");
                tmp=null;
                // Repeats while the server answers "#ERR#" or the input is not a number; the end
                // of input makes parseInt throw and ends main.
                do
                {
                    tmp = reader.readLine();
                    // Input abc skips the remote call and asks again; input 12 sends move(12) and
                    // stops once the reply is not #ERR#. A remote failure returns an empty string,
                    // which also ends the loop.
                    tmp2 = isNumber(tmp) ? cli.move(Integer.parseInt(tmp)) : "#ERR#";
                    if (tmp2.equals("#ERR#"))            
                        System.out.println("Invalid position. Try again\n");
                }while (tmp2.equals("#ERR#"));
                System.out.println("Moving to position " + tmp + " in file: " + tmp2 + "\n");
            }
                
            //Drop mark at position
            else if (userInput.equals("mark") && isConnected)
            {        
                System.out.println("Enter position to mark");
                tmp=null;
                do
                {
                    tmp = reader.readLine();
                    // Same retry rule as move, for the mark command.
                    tmp2 = isNumber(tmp) ? cli.mark(Integer.parseInt(tmp)) : "#ERR#";
                    if (tmp2.equals("#ERR#"))            
                        System.out.println("Invalid position. Try again\n");
                }while (tmp2.equals("#ERR#"));
                System.out.println("Marking position " + tmp + " in file: " + tmp2 + "\n");
            } 
            
            //Select text before position
            else if (userInput.equals("select") && isConnected)
            {        
                System.out.println("Enter position to select");
                tmp=null;
                do
                {
                    tmp = reader.readLine();
                    // Same retry rule again, for the select command.
                    tmp2= isNumber(tmp) ? cli.select(Integer.parseInt(tmp)) : "#ERR#";
                    if (tmp2.equals("#ERR#"))            
                        System.out.println("Invalid position. Try again\n");
                }while (tmp2.equals("#ERR#"));
                System.out.println("Selecting text before position " + tmp + " in file: " + tmp2 +"\n");
            } 
            
            //Invalid command
            else
            {
                System.out.println("Invalid command or not connected to service. Try again\n");
            }            
            System.out.println("Enter a command\n");        
        }
        
        // Without a connection there is nothing to close, so the #OK# reply is printed locally.
        if(isConnected)
            System.out.println("Disconnecting from service: " + cli.disconnect() + "\n");
        else
            System.out.println("Disconnecting from service: #OK#\n");
    }
    
    // Whether a typed position is a number; the end of input (null) still makes parseInt throw.
    private static boolean isNumber(String input)
    {
        try
        {
            Integer.parseInt(input);
            return true;
        }
        catch (NumberFormatException nfe)
        {
            if (input == null)
                throw nfe;
            return false;
        }
    }
    
    /**
     * Callers read id afterwards, which is -1 if the connection failed.
     */
    public OEClient(String filename)
    {
        connect(filename);
    }
    
    //Connect to service 
    private void connect(String filename)
    {
        try
        {
            // The server assigns the id, and the id and file name go with every later command.
            id = editor.makeConnection(filename);
            this.filename = filename;
            System.out.println("Connected...with id: " + id + "\n");
        }
        catch(RemoteException re)
        {   
            // A failed connection leaves id -1 and an empty file name, and main does not count it
            // as connected.
            re.printStackTrace();
            id = -1;
            this.filename = "";
        }	
    }
    
    //Move to position
    public String move(int position)
    {
        // Stays empty if the remote call throws, and main's retry loop stops on it because it is
        // not #ERR#.
        String reply = "";
        try
        {
            reply = editor.sendOmniCommand(id, this.filename, "move", position,"");
        }
        catch(RemoteException re)
        {   
        }
        return reply;
    }
    
    //Mark position
    public String mark(int position)
    {
        String reply = "";
        try
        {
             reply = editor.sendOmniCommand(id, this.filename, "mark", position,"");
        }
        catch(RemoteException re)
        {
        }
        return reply;
    }
    
    //Select text before position
    public String select(int position)
    {
        String reply = "";
        try
        {
            reply = editor.sendOmniCommand(id, this.filename, "select", position,"");
        }
        catch(RemoteException re)
        {   
        }
        return reply;
    }
    
    //Get contents from server
    public String upload()
    {
        String reply = "";
        try
        {
            // The upload command carries position 0 and fixed text; main prints the reply as the
            // file contents, cut at the first '~'.
            reply = editor.sendOmniCommand(id, this.filename, "upload", 0, "THIS IS A FILE");
        }
        catch(RemoteException re)
        {   
            re.printStackTrace();
        }
        return reply;
    }
    
    //Send contents to server to save
    public String download(String contents)
    {
        String reply = "";
        try
        {
            // Sends the typed text as contents under the download command; a remote failure prints
            // the stack trace and leaves the reply empty.
            reply = editor.sendOmniCommand(id, this.filename, "download", 0, contents);
            if(reply.equals("")){System.out.println("that's right biatch\n");}
        }
        catch(RemoteException re)
        {   
            re.printStackTrace();
        }	
        return reply;
    }
    
    //Disconnect from service
    public String disconnect()
    {
        String reply = "";
        try
        {
            // Uses the id and file name recorded by connect.
            reply = editor.disConnect(id, filename);
        }
        catch(RemoteException re)
        {   
        }
        return reply;
    }
    
    //Get service to query
    private OmniEditor getService(String address)
    {
        OmniEditorServiceLocator serv = null;
        OmniEditor editor = null;
		
        try
        {
            serv = new OmniEditorServiceLocator();
            // A null address would use the locator's built-in endpoint; the only caller passes the
            // URL constant.
            if (address != null)
            {
                URL url = new URL(address);
                editor = serv.getOmniEditor006(url);
            }
            else
            {
                editor = serv.getOmniEditor006();	
            }		
        }
        catch(MalformedURLException murle)
        {
            // On either error the stack trace is printed and null is returned.
            murle.printStackTrace();
        }
        catch(ServiceException se)
        {
            se.printStackTrace();
        }
        return editor;	
    }
}
