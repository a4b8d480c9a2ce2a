/*
 * Serializable holder for a property's column, length, name and type, all kept as strings;
 * SoaBean's classproperty map holds one per column, so it crosses RMI inside that bean.
 */
package oe.mid.soa.bean;

import java.io.Serializable;

/**
 * One property of a "soabean" XML description.
 */
public class ClassProperty implements Serializable {
	private static final long serialVersionUID = 1L;

	private String column;
	private String length;
	private String name;
	/**
	 * Holds java.lang.String even for PersonBean's int age, as SoaBeanToolsTest shows.
	 */
	private String type;

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
