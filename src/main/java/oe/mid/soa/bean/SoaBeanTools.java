/*
 * Converts a bean class into an XML description and reads such a description back. create
 * instantiates the class, gets its properties from BeanUtils.describe, and hands them to
 * toXmlCore. The resulting tree is written as pretty-printed GBK XML beside the class, with every
 * property typed java.lang.String and length "0". fromXml loads that file from the system class
 * path and turns it into a SoaBean with a name and a map of ClassProperty objects keyed by column.
 * Failures are printed rather than thrown.
 */
package oe.mid.soa.bean;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class SoaBeanTools {

	/**
	 * Returns null for a null map; otherwise it builds a soabean root with one class element.
	 */
	public static Document toXmlCore(Map map){
		Document xml = null;
		if (map != null) {
			xml = DocumentHelper.createDocument();
			Element root = xml.addElement("soabean");
			// The map's "class" entry becomes the class name attribute and is skipped in the loop
			// below.
			Element classElement = root.addElement("class").addAttribute("name", (String)map.get("class"));
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				if (!"class".equals(key)) {
					Element eproperty = classElement.addElement("property");
					// Column and name both take the map key, e.g. a key "name" yields
					// column="name" name="name".
					eproperty.addAttribute("column",key)
					.addAttribute("length","0")
					.addAttribute("name", key)
					.addAttribute("type", "java.lang.String");
				}

			}
		}
		return xml;
	}
	/**
	 * Needs an accessible no-arg constructor; every reflection failure is printed and no file is
	 * written.
	 */
	public static void create(Class clazz){
		try {
			Object obj = clazz.newInstance();
			Map map = BeanUtils.describe(obj);
			Document doc = toXmlCore(map);
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("GBK");
			OutputStream os = null;
			try {
				// Joins the filesystem path of the class's package directory with the simple class
				// name, e.g. SoaBean gives SoaBean.xml beside SoaBean.class.
				os = new FileOutputStream(URI.create(clazz.getResource("").toString()).getPath() +
						StringUtils.substringAfterLast(clazz.getName(), ".")+".xml");
				XMLWriter writer = new XMLWriter(os,format);
				writer.write(doc);
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				try {
					if (os != null) {
						os.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds a SoaBean from the XML that create writes; on a parse error it still returns the
	 * bean, filled only as far as parsing got.
	 */
	public static SoaBean fromXml(Class clazz){
		SoaBean soabean = new SoaBean();
		InputStream is = null;
		Document doc = null;
		try {
			String xmlName = StringUtils.substringAfterLast(clazz.getName(), ".")+".xml";
			String path = clazz.getPackage().getName();
			String pathinfo = StringUtils.replace(path, ".", "/");
			is = ClassLoader.getSystemResourceAsStream(pathinfo+"/"+xmlName);
			SAXReader reader = new SAXReader();
			doc = reader.read(is);
			Element root = doc.getRootElement();

			// Each child of the root replaces the property map and values, so with several
			// children only the last one's properties remain.
			Iterator iter = root.elementIterator();
			while (iter.hasNext()) {
				Element ele = (Element) iter.next();
				String name = "";
				if ("class".equals(ele.getName())) {
					name = ele.attributeValue("name");
					soabean.setName(name);
				}
				Map m = new HashMap();
				Iterator j = ele.elementIterator();
				while (j.hasNext()) {
					Element elem = (Element) j.next();
					ClassProperty cp = new ClassProperty();
					String column = elem.attributeValue("column");
					String length = elem.attributeValue("length");
					name = elem.attributeValue("name");
					String type = elem.attributeValue("type");
					cp.setColumn(column);
					cp.setLength(length);
					cp.setName(name);
					cp.setType(type);
					// Properties are keyed by column, so a repeated column keeps only its last
					// property.
					m.put(column, cp);
				}
				soabean.setClassproperty(m);
				// Each bean starts with an empty values map.
				soabean.setValues(new HashMap());
			}

		} catch (DocumentException e) {
			e.printStackTrace();
		}finally{
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return soabean;
	}

	/**
	 * Writes SoaBean.xml for SoaBean itself.
	 */
	public static void main(String[] args) {
		create(SoaBean.class);
	}

}
