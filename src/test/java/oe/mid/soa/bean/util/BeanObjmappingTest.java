/*
 * Tests both mapping directions between a PersonBean and a SoaBean whose description is rebuilt
 * before each test, so values never carry over.
 */
package oe.mid.soa.bean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oe.mid.soa.bean.PersonBean;
import oe.mid.soa.bean.SoaBean;
import oe.mid.soa.bean.SoaBeanTools;

import org.junit.Before;
import org.junit.Test;

public class BeanObjmappingTest {
	private SoaBean bean;

	@Before
	public void describe() {
		SoaBeanTools.create(PersonBean.class);
		bean = SoaBeanTools.fromXml(PersonBean.class);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void beantoobjConvertsToThePropertyTypesAndPassesNullForMissingKeys() {
		PersonBean person = new PersonBean();
		person.setName("Ann");
		// Only age is set, as a string, and beantoobj converts it to the int setter's type.
		bean.getValues().put("age", "42");
		BeanObjmapping.beantoobj(person, bean);
		assertEquals(42, person.getAge());
		// name has no key, so null was passed to the setter and replaced "Ann".
		assertNull(person.getName());
	}

	@Test
	public void objtobeanPutsThePropertiesAsStrings() {
		PersonBean person = new PersonBean();
		person.setName("Bob");
		person.setAge(7);
		BeanObjmapping.objtobean(person, bean);
		assertEquals("Bob", bean.getValues().get("name"));
		// The int 7 comes back as the string "7".
		assertEquals("7", bean.getValues().get("age"));
	}
}
