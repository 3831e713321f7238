/*
 * Builds SOAP proxies for the editing service on top of the Axis client Service. Each getter
 * returns a new OmniEditor006SoapBindingStub bound either to the built-in address or to a
 * caller-given URL. The stub's port name comes from the WSDD service name field, and the setter
 * can change that field before later stubs are made. The generic getPort methods choose the stub
 * by interface or port name, and getPorts lists the single known port.
 */
package c408h006.oeservice;

public class OmniEditorServiceLocator extends org.apache.axis.client.Service implements OmniEditorService {

    // Use to get a proxy class for OmniEditor006
    private final java.lang.String OmniEditor006_address = "http://editor-server.example:8081/axis/services/OmniEditor006";

    public java.lang.String getOmniEditor006Address() {
        return OmniEditor006_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String OmniEditor006WSDDServiceName = "OmniEditor006";

    public java.lang.String getOmniEditor006WSDDServiceName() {
        return OmniEditor006WSDDServiceName;
    }

    public void setOmniEditor006WSDDServiceName(java.lang.String name) {
        OmniEditor006WSDDServiceName = name;
    }

    public OmniEditor getOmniEditor006() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // Parses the fixed address on each call, then defers to the URL overload.
            endpoint = new java.net.URL(OmniEditor006_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getOmniEditor006(endpoint);
    }

    public OmniEditor getOmniEditor006(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            OmniEditor006SoapBindingStub _stub = new OmniEditor006SoapBindingStub(portAddress, this);
            _stub.setPortName(getOmniEditor006WSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // A fault while creating the stub yields null rather than an exception, so callers
            // have to check for null.
            return null;
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts OmniEditor or any type that extends or implements it; any other class falls
            // through to the exception below.
            if (OmniEditor.class.isAssignableFrom(serviceEndpointInterface)) {
                OmniEditor006SoapBindingStub _stub = new OmniEditor006SoapBindingStub(new java.net.URL(OmniEditor006_address), this);
                _stub.setPortName(getOmniEditor006WSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any failure here, including a null interface class rejected by isAssignableFrom, is
            // wrapped in a ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace of portName is ignored; a match
        // returns a stub at the default address.
        if ("OmniEditor006".equals(inputPortName)) {
            return getOmniEditor006();
        }
        else  {
            // Other names still need an OmniEditor interface, and the stub then takes the given
            // port name instead of the WSDD one.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:c408h006", "OmniEditorService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Filled on the first call and reused afterwards; it holds one port name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("OmniEditor006"));
        }
        return ports.iterator();
    }

}
