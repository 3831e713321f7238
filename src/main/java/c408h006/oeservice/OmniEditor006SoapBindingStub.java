/*
 * Client-side proxy for an Axis RPC service with three operations. Each operation asks createCall
 * for a fresh Call aimed at the endpoint given to the constructor, with the operation named in
 * namespace urn:c408h006 and the XSD return type it declares. The operation then declares its IN
 * parameters and invokes with an argument array in the same order, boxing ints as Integer and
 * casting the reply. Only the endpoint and service are shared between calls, and they are set once
 * by the constructor before any operation runs.
 */
package c408h006.oeservice;

public class OmniEditor006SoapBindingStub extends org.apache.axis.client.Stub implements OmniEditor {

    /**
     * Only stores the values in Stub fields that createCall reads on every operation; nothing is
     * contacted until an operation runs.
     */
    public OmniEditor006SoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    public int makeConnection(java.lang.String filename) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call = createCall("makeConnection", org.apache.axis.encoding.XMLType.XSD_INT);
        // Parameters are declared in the order of the Object array passed to invoke, which
        // supplies their values by position, so the two must be kept in step.
        _call.addParameter("filename", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
        return ((java.lang.Integer) _call.invoke(new java.lang.Object[] {filename})).intValue();
    }

    public java.lang.String disConnect(int id, java.lang.String filename) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call = createCall("disConnect", org.apache.axis.encoding.XMLType.XSD_STRING);
        _call.addParameter("id", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
        _call.addParameter("filename", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
        // invoke takes Objects, so the int id is boxed here; the reply is cast to String to match
        // the XSD_STRING return type set above.
        return (java.lang.String) _call.invoke(new java.lang.Object[] {new java.lang.Integer(id), filename});
    }

    /**
     * One wire shape serves every command; which fields matter depends on cmd, e.g. the service in
     * stubs/ reads position for move, mark and select, and contents for download.
     */
    public java.lang.String sendOmniCommand(int id, java.lang.String filename, java.lang.String cmd, int position, java.lang.String contents) throws java.rmi.RemoteException {
        org.apache.axis.client.Call _call = createCall("sendOmniCommand", org.apache.axis.encoding.XMLType.XSD_STRING);
        _call.addParameter("id", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
        _call.addParameter("filename", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
        _call.addParameter("cmd", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
        _call.addParameter("position", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
        _call.addParameter("contents", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
        return (java.lang.String) _call.invoke(new java.lang.Object[] {new java.lang.Integer(id), filename, cmd, new java.lang.Integer(position), contents});
    }

    // A call to the given operation of the service at this stub's address; every failure is a RemoteException.
    private org.apache.axis.client.Call createCall(java.lang.String operation, javax.xml.namespace.QName returnType) throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            _call.setOperationName(new javax.xml.namespace.QName("urn:c408h006", operation));
            _call.setReturnType(returnType);
            return _call;
        }
        catch (javax.xml.rpc.ServiceException _t) {
            // AxisFault is a RemoteException subtype, so wrapping the ServiceException here fits
            // the declared throws clause while keeping the original as the cause.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

}
