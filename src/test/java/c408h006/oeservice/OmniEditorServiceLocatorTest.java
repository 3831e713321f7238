/*
 * Checks how OmniEditorServiceLocator.getPort picks and sets up ports. Asking by interface gives
 * an Axis Stub that implements OmniEditor and points at the locator's own address, and asking with
 * a QName gives a stub with that port name. An unrelated interface or null raises
 * ServiceException. JUnit builds a new instance for each test, so every test gets its own locator.
 */
package c408h006.oeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.junit.Test;

public class OmniEditorServiceLocatorTest
{
    private final OmniEditorServiceLocator locator = new OmniEditorServiceLocator();

    @Test
    public void portForTheInterfaceIsAStubAtTheBuiltInAddress() throws ServiceException
    {
        Stub stub = (Stub) locator.getPort(OmniEditor.class);
        assertTrue(stub instanceof OmniEditor);
        // The test compares with the locator's own address getter rather than a fixed string, so
        // it holds whatever address the locator carries.
        assertEquals(locator.getOmniEditor006Address(), stub._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY));
    }

    @Test
    public void portByAnotherNameIsRenamed() throws ServiceException
    {
        QName name = new QName("urn:c408h006", "Other");
        // The stub's port name must be the QName that was passed in, not a built-in one.
        assertEquals(name, ((Stub) locator.getPort(name, OmniEditor.class)).getPortName());
    }

    @Test(expected = ServiceException.class)
    public void otherInterfaceHasNoPort() throws ServiceException
    {
        // Runnable is not OmniEditor, so the locator has no port to return for it.
        locator.getPort(Runnable.class);
    }

    @Test(expected = ServiceException.class)
    public void nullInterfaceHasNoPort() throws ServiceException
    {
        locator.getPort(null);
    }
}
