package oe.mid.soa.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * A bean's description and values: classproperty maps each column to its ClassProperty, values
 * maps each column to its value. It travels over RMI, so it is serializable.
 */
public class SoaBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private Map classproperty;
	private Map values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Map getClassproperty() {
		return classproperty;
	}

	public void setClassproperty(Map classproperty) {
		this.classproperty = classproperty;
	}

	public Map getValues() {
		return values;
	}

	public void setValues(Map values) {
		this.values = values;
	}
}
