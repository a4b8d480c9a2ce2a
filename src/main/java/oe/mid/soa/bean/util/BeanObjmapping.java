/*
 * Copies values between a SoaBean's value map and a plain Java object, in either direction,
 * through Commons BeanUtils reflection. Both methods take property names from the keys of the
 * bean's class-property map, and a reflection failure is printed before the loop moves to the next
 * name.
 */
package oe.mid.soa.bean.util;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;

import oe.mid.soa.bean.SoaBean;

import org.apache.commons.beanutils.BeanUtils;

public class BeanObjmapping{
	/**
	 * SOABEAN转java对象
	 * @param objReal
	 * @param bean
	 */
	@SuppressWarnings("unchecked")
	public static void beantoobj(Object objReal,SoaBean bean) {
		Map value=bean.getValues();
		Iterator iter=bean.getClassproperty().keySet().iterator();
		while(iter.hasNext()){
			String columnId = (String) iter.next();
			try {
				BeanUtils.setProperty(objReal, columnId, value.get(columnId));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}
	@SuppressWarnings("unchecked")
	public static void objtobean(Object objReal, SoaBean bean){
		Iterator iter=bean.getClassproperty().keySet().iterator();
		while(iter.hasNext()){
			String columnid=(String) iter.next();
			Map values=bean.getValues();
			try {
				// BeanUtils.getProperty returns text, so an int property 5 is stored in the map as
				// "5".
				values.put(columnid, BeanUtils.getProperty(objReal, columnid));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
	}
}
