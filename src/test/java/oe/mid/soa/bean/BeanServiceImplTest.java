/*
 * Integration tests that start the real service on a free local port and call it through the
 * registry stub. The service is shared by all tests, and its maps keep state between them, so each
 * test saves a param before it loads it.
 */
package oe.mid.soa.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

public class BeanServiceImplTest {
	private static final String NAME = "class oe.mid.soa.bean.PersonBean";
	private static BeanService service;

	@BeforeClass
	public static void start() throws Exception {
		// fromXml reads the XML beside the class, so the XML must exist before any description
		// call.
		SoaBeanTools.create(PersonBean.class);
		// Makes the exported stub carry localhost as its host, so calls come back over loopback.
		System.setProperty("java.rmi.server.hostname", "localhost");
		// Binding port 0 asks the system for a free port, and closing the socket leaves that port
		// for the registry.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		BeanServiceImpl.main(new String[] {String.valueOf(port)});
		service = (BeanService) LocateRegistry.getRegistry("localhost", port).lookup("BeanService");
	}

	@SuppressWarnings("unchecked")
	private static SoaBean person(String name, String age) throws RemoteException {
		SoaBean bean = service.inParamDescription("oe.mid.soa.bean.PersonBean");
		bean.getValues().put("name", name);
		bean.getValues().put("age", age);
		return bean;
	}

	@Test
	public void describesInAndOutParamsThroughTheStub() throws Exception {
		// The registry hands back the BeanServiceImpl_Stub class, not a dynamic proxy.
		assertTrue(service instanceof BeanServiceImpl_Stub);
		SoaBean in = service.inParamDescription("oe.mid.soa.bean.PersonBean");
		assertEquals(NAME, in.getName());
		assertTrue(in.getClassproperty().containsKey("age"));
		assertEquals(2, service.outParamDescription("oe.mid.soa.bean.PersonBean").getClassproperty().size());
		try {
			// beanClass wraps the ClassNotFoundException in a RemoteException.
			service.inParamDescription("oe.mid.soa.bean.NoSuchBean");
			fail();
		} catch (RemoteException e) {
			// expected
		}
	}

	@Test
	public void savesAndLoadsInAndOutParams() throws Exception {
		service.saveInParam(person("Ann", "30"));
		assertEquals("Ann", service.loadInParam(NAME).getValues().get("name"));
		// An unknown name yields null from the map, not an exception.
		assertNull(service.loadInParam("class no.Such"));
		service.saveOutParam(person("Bob", "40"));
		assertEquals("Bob", service.loadOutParam(NAME).getValues().get("name"));
		assertNull(service.loadOutParam("class no.Such"));
	}

	@Test
	public void todoRunsTheBeanThroughItsClass() throws Exception {
		// beantoobj parses "030" into the int 30, and objtobean writes it back as "30", so the
		// leading zero drops.
		assertEquals("30", service.todo(person("Ann", "030")).getValues().get("age"));
		service.saveInParam(person("Cid", "007"));
		// Loads Cid's in param, runs it and stores the result as the out param under NAME,
		// replacing any earlier one.
		service.todo(NAME);
		assertEquals("7", service.loadOutParam(NAME).getValues().get("age"));
		SoaBean unknown = person("Ann", "1");
		// With this name Class.forName fails before any instance is made.
		unknown.setName("class oe.mid.soa.bean.NoSuchBean");
		try {
			service.todo(unknown);
			fail();
		} catch (RemoteException e) {
			// expected
		}
	}
}
