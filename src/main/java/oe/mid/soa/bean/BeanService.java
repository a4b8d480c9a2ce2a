/*
 * Remote contract for describing a bean class's in and out params, keeping them by name, and
 * running a bean through its class; every call may fail with RemoteException.
 */
package oe.mid.soa.bean;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The remote bean service. BeanServiceImpl_Stub's hashes are those of exactly these signatures.
 */
public interface BeanService extends Remote {
	SoaBean inParamDescription(String param) throws RemoteException;

	SoaBean loadInParam(String param) throws RemoteException;

	SoaBean loadOutParam(String param) throws RemoteException;

	SoaBean outParamDescription(String param) throws RemoteException;

	void saveInParam(SoaBean bean) throws RemoteException;

	void saveOutParam(SoaBean bean) throws RemoteException;

	/**
	 * Works on the stored in param and returns nothing, while the overload below returns its
	 * result.
	 */
	void todo(String param) throws RemoteException;

	SoaBean todo(SoaBean bean) throws RemoteException;
}
