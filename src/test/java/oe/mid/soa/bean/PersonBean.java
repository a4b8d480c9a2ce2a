package oe.mid.soa.bean;

/**
 * A bean of the tests' own, with properties of different types.
 */
public class PersonBean {
	private String name;
	private int age;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}
}
