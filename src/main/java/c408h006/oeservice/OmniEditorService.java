/*
 * Declares how to get the OmniEditor006 endpoint address and a proxy at the default or a given
 * URL.
 */
package c408h006.oeservice;

public interface OmniEditorService extends javax.xml.rpc.Service {
    public String getOmniEditor006Address();

    public OmniEditor getOmniEditor006() throws javax.xml.rpc.ServiceException;

    public OmniEditor getOmniEditor006(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
