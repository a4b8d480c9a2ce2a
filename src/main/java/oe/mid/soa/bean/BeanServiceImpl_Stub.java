/*
 * Client-side proxy for BeanService that forwards each of its eight methods to a remote object
 * through the RemoteRef inherited from RemoteStub. The static initializer sets useNewInvoke once
 * for the class. Every method then takes one of two paths. On the reflective path it passes the
 * interface Method, the argument and a per-method hash to a single invoke call. Otherwise it
 * drives a RemoteCall: create it with an operation index, write the argument, invoke, read any
 * return value, then release it with done. RemoteException and RuntimeException pass through
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package oe.mid.soa.bean;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class BeanServiceImpl_Stub extends RemoteStub implements BeanService, Remote {
    private static final Operation[] operations = {new Operation("oe.mid.soa.bean.SoaBean inParamDescription(java.lang.String)"),
            new Operation("oe.mid.soa.bean.SoaBean loadInParam(java.lang.String)"),
            new Operation("oe.mid.soa.bean.SoaBean loadOutParam(java.lang.String)"),
            new Operation("oe.mid.soa.bean.SoaBean outParamDescription(java.lang.String)"),
            new Operation("void saveInParam(oe.mid.soa.bean.SoaBean)"),
            new Operation("void saveOutParam(oe.mid.soa.bean.SoaBean)"), new Operation("void todo(java.lang.String)"),
            new Operation("oe.mid.soa.bean.SoaBean todo(oe.mid.soa.bean.SoaBean)")};
    /**
     * Sent with every newCall so the receiving side can check the interface matches; the
     * reflective path does not use it.
     */
    private static final long interfaceHash = 8150582358834933705L;
    private static final long serialVersionUID = 2L;
    /**
     * Read by every remote method to choose the call path; it is only true when the probe and all
     * eight Method lookups below succeeded.
     */
    private static boolean useNewInvoke;
    /**
     * These Method fields are read only on the reflective path and may stay null when useNewInvoke
     * is false.
     */
    private static Method $method_inParamDescription_0;
    private static Method $method_loadInParam_1;
    private static Method $method_loadOutParam_2;
    private static Method $method_outParamDescription_3;
    private static Method $method_saveInParam_4;
    private static Method $method_saveOutParam_5;
    private static Method $method_todo_6;
    private static Method $method_todo_7;

    // Use the reflective invoke form when RemoteRef offers it, otherwise fall back to RemoteCall
    static {
        try {
            Class stubRef = RemoteRef.class;
            Class[] invokeParams = new Class[]{Remote.class, Method.class, Object[].class, Long.TYPE};
            // The returned Method is discarded; the call only probes for the four-argument invoke
            // and throws NoSuchMethodException if it is absent.
            stubRef.getMethod("invoke", invokeParams);
            useNewInvoke = true;
            // Lookups are made on the remote interface, so the Method objects describe BeanService
            // rather than this stub.
            Class remoteMethodClass = BeanService.class;
            $method_inParamDescription_0 = remoteMethodClass.getMethod("inParamDescription", String.class);
            $method_loadInParam_1 = remoteMethodClass.getMethod("loadInParam", String.class);
            $method_loadOutParam_2 = remoteMethodClass.getMethod("loadOutParam", String.class);
            $method_outParamDescription_3 = remoteMethodClass.getMethod("outParamDescription", String.class);
            $method_saveInParam_4 = remoteMethodClass.getMethod("saveInParam", SoaBean.class);
            $method_saveOutParam_5 = remoteMethodClass.getMethod("saveOutParam", SoaBean.class);
            $method_todo_6 = remoteMethodClass.getMethod("todo", String.class);
            $method_todo_7 = remoteMethodClass.getMethod("todo", SoaBean.class);
        } catch (NoSuchMethodException e) {
            // Also reached if any interface lookup fails after the flag was set, so the partially
            // filled Method fields are never used.
            useNewInvoke = false;
        }
    }

    /**
     * Leaves the inherited ref unset; RemoteObject's readObject fills it in when a serialized stub
     * is read back.
     */
    public BeanServiceImpl_Stub() {
    }

    /**
     * Every remote method sends its calls through this reference.
     */
    public BeanServiceImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Fetches a SoaBean for the given string from the remote service; it is operation 0 on the
     * fallback path.
     */
    public SoaBean inParamDescription(String param) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The long is the method hash that the server uses to identify the target method,
                // together with the Method object.
                Object invokeResult = this.ref.invoke(this, $method_inParamDescription_0, new Object[]{param}, 944857919114496290L);
                // A return of the wrong type fails here with ClassCastException, which the
                // RuntimeException handler rethrows as is.
                return (SoaBean) invokeResult;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 0, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    // The single argument is serialized into the call stream before the call is
                    // sent.
                    out.writeObject(param);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Sends the call and waits for the reply; a remote failure is thrown from here
                // before any result is read.
                this.ref.invoke(call);

                SoaBean result;
                try {
                    ObjectInput in = call.getInputStream();
                    // Read failures and unknown classes both surface as UnmarshalException, which
                    // is a RemoteException and so passes straight through the handlers below.
                    result = (SoaBean) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // Runs whether or not the return value could be read, so the call's resources
                    // are released on both outcomes.
                    this.ref.done(call);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // RemoteRef.invoke is declared to throw Exception, so any other checked exception ends
            // up here.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same flow as inParamDescription, using operation index 1 and its own method hash.
     */
    public SoaBean loadInParam(String param) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object invokeResult = this.ref.invoke(this, $method_loadInParam_1, new Object[]{param}, 2620491949898900672L);
                return (SoaBean) invokeResult;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 1, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(param);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                SoaBean result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (SoaBean) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same flow as inParamDescription, using operation index 2.
     */
    public SoaBean loadOutParam(String param) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object invokeResult = this.ref.invoke(this, $method_loadOutParam_2, new Object[]{param}, -3549808843066214325L);
                return (SoaBean) invokeResult;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 2, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(param);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                SoaBean result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (SoaBean) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same flow as inParamDescription, using operation index 3.
     */
    public SoaBean outParamDescription(String param) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object invokeResult = this.ref.invoke(this, $method_outParamDescription_3, new Object[]{param}, -4201698174921719988L);
                return (SoaBean) invokeResult;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 3, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(param);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                SoaBean result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (SoaBean) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends a SoaBean with no return value, using operation index 4.
     */
    public void saveInParam(SoaBean bean) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The result of invoke is ignored because the interface method returns void.
                this.ref.invoke(this, $method_saveInParam_4, new Object[]{bean}, 5408140930546857514L);
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 4, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(bean);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // There is no return value to read, so done comes straight after invoke instead of
                // in a finally block.
                this.ref.invoke(call);
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same void flow as saveInParam, using operation index 5.
     */
    public void saveOutParam(SoaBean bean) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, $method_saveOutParam_5, new Object[]{bean}, 561086717786372839L);
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 5, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(bean);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void todo(String param) throws RemoteException {
        try {
            if (useNewInvoke) {
                this.ref.invoke(this, $method_todo_6, new Object[]{param}, 2106318424846993739L);
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 6, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(param);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public SoaBean todo(SoaBean bean) throws RemoteException {
        try {
            if (useNewInvoke) {
                Object invokeResult = this.ref.invoke(this, $method_todo_7, new Object[]{bean}, 3090968311713081115L);
                return (SoaBean) invokeResult;
            } else {
                RemoteCall call = this.ref.newCall(this, operations, 7, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(bean);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                this.ref.invoke(call);

                SoaBean result;
                try {
                    ObjectInput in = call.getInputStream();
                    result = (SoaBean) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    this.ref.done(call);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
