/*
 * Tests that create writes an XML description beside the class file and that fromXml reads it back
 * into a SoaBean. Each test that reads the XML calls create first, since test order is not fixed.
 */
package oe.mid.soa.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

public class SoaBeanToolsTest {

	@Test
	public void createWritesTheClassAndOnePropertyPerBeanProperty() throws Exception {
		SoaBeanTools.create(PersonBean.class);
		File xml = new File(PersonBean.class.getResource("PersonBean.xml").toURI());
		Element classElement = new SAXReader().read(xml).getRootElement().element("class");
		assertEquals("class oe.mid.soa.bean.PersonBean", classElement.attributeValue("name"));
		List properties = classElement.elements("property");
		assertEquals(2, properties.size());
		// toXmlCore returns null when given null.
		assertNull(SoaBeanTools.toXmlCore(null));
	}

	@Test
	public void createWritesIntoAClassesDirectoryWithASpaceInItsPath() throws Exception {
		// The directory name holds a space, so the class's location URL carries it escaped, and
		// create must still write into the real directory.
		Path classes = Files.createTempDirectory("classes dir");
		Path packageDir = Files.createDirectories(classes.resolve("oe/mid/soa/bean"));
		Files.copy(new File(PersonBean.class.getResource("PersonBean.class").toURI()).toPath(),
				packageDir.resolve("PersonBean.class"));
		// A null parent makes the class come from the copy, not the test classpath, so create must
		// write beside the copy.
		URLClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, null);
		SoaBeanTools.create(loader.loadClass("oe.mid.soa.bean.PersonBean"));
		loader.close();
		assertTrue(Files.exists(packageDir.resolve("PersonBean.xml")));
	}

	@Test
	public void fromXmlReadsNamePropertiesAndEmptyValues() {
		SoaBeanTools.create(PersonBean.class);
		SoaBean bean = SoaBeanTools.fromXml(PersonBean.class);
		assertEquals("class oe.mid.soa.bean.PersonBean", bean.getName());
		assertEquals(2, bean.getClassproperty().size());
		ClassProperty age = (ClassProperty) bean.getClassproperty().get("age");
		assertEquals("age", age.getColumn());
		// Even the int age is described with length "0" and type java.lang.String.
		assertEquals("0", age.getLength());
		assertEquals("age", age.getName());
		assertEquals("java.lang.String", age.getType());
		// values starts as an empty map, not null, so callers can put into it directly.
		assertEquals(0, bean.getValues().size());
	}

	@Test
	public void fromXmlOfAClassWithNoXmlStillReturnsABean() {
		// With no XML beside this class, fromXml returns a bean with all three fields null instead
		// of throwing.
		SoaBean bean = SoaBeanTools.fromXml(SoaBeanToolsTest.class);
		assertNull(bean.getName());
		assertNull(bean.getClassproperty());
		assertNull(bean.getValues());
	}
}
