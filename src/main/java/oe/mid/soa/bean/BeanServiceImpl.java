package oe.mid.soa.bean;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Map;

import oe.mid.soa.bean.util.BeanObjmapping;

import org.apache.commons.lang.StringUtils;

/**
 * The remote bean service. Clients reach it through BeanServiceImpl_Stub. In and out params are
 * kept in memory under their bean's name for the server's life.
 */
public class BeanServiceImpl extends UnicastRemoteObject implements BeanService {
	private static final long serialVersionUID = 1L;

	private Map inParams = new Hashtable();
	private Map outParams = new Hashtable();

	public BeanServiceImpl() throws RemoteException {
		super();
	}

	/**
	 * param is the fully qualified name of a bean class whose description lies beside it.
	 */
	public SoaBean inParamDescription(String param) throws RemoteException {
		return SoaBeanTools.fromXml(beanClass(param));
	}

	public SoaBean outParamDescription(String param) throws RemoteException {
		return SoaBeanTools.fromXml(beanClass(param));
	}

	public SoaBean loadInParam(String param) throws RemoteException {
		return (SoaBean) inParams.get(param);
	}

	public SoaBean loadOutParam(String param) throws RemoteException {
		return (SoaBean) outParams.get(param);
	}

	@SuppressWarnings("unchecked")
	public void saveInParam(SoaBean bean) throws RemoteException {
		inParams.put(bean.getName(), bean);
	}

	@SuppressWarnings("unchecked")
	public void saveOutParam(SoaBean bean) throws RemoteException {
		outParams.put(bean.getName(), bean);
	}

	/**
	 * Runs the in param kept under param through its class and keeps the result as the out param
	 * under the same name.
	 */
	@SuppressWarnings("unchecked")
	public void todo(String param) throws RemoteException {
		outParams.put(param, todo(loadInParam(param)));
	}

	/**
	 * The bean's name is the class as SoaBeanTools.create writes it, "class " and the class name.
	 * The values come back as the class's own property types hold them.
	 */
	public SoaBean todo(SoaBean bean) throws RemoteException {
		Class clazz = beanClass(StringUtils.substringAfter(bean.getName(), "class "));
		try {
			Object obj = clazz.newInstance();
			BeanObjmapping.beantoobj(obj, bean);
			SoaBean result = SoaBeanTools.fromXml(clazz);
			BeanObjmapping.objtobean(obj, result);
			return result;
		} catch (InstantiationException e) {
			throw new RemoteException("cannot make " + clazz.getName(), e);
		} catch (IllegalAccessException e) {
			throw new RemoteException("cannot make " + clazz.getName(), e);
		}
	}

	private static Class beanClass(String name) throws RemoteException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new RemoteException("no bean class " + name, e);
		}
	}

	/**
	 * Creates an RMI registry on the port given as the first argument, 1099 by default, and binds
	 * the service there as "BeanService".
	 */
	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
		try {
			Registry registry = LocateRegistry.createRegistry(port);
			registry.rebind("BeanService", new BeanServiceImpl());
			System.out.println("BeanService bound in the registry on port " + port);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
