/*
 * Defines a Binder interface with two calls, basicTypes and onFinishBind(pid), in the usual
 * Stub/Proxy form. A caller turns an IBinder into this interface with Stub.asInterface. In the
 * same process it gets the local Stub object itself; otherwise it gets a Proxy that writes each
 * argument into a Parcel and sends it under a numbered transaction code. On the receiving side,
 * Stub.onTransact checks the interface token, reads the arguments back in the same order and calls
 * the subclass's implementation. For each code, the order in which Proxy writes must stay matched
 * to the order in which Stub reads.
 */
package com.belnofen.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationHelperServiceAIDL extends IInterface {

    /***
     * 类 Stub 提供 Binder 对象。
     * <p>
     * 跨进程时由内部类 Proxy 作为 Binder 代理对象。
     * 通过 ILocationHelperServiceAIDL.Stub.asInterface(android.os.IBinder) 方法获得接口对象。
     */
    abstract class Stub extends Binder implements ILocationHelperServiceAIDL {

        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * so both ends must carry the same string.
         */
        private static final String DESCRIPTOR = "com.belnofen.common.ILocationHelperServiceAIDL";

        /***
         * 表示调用 basicTypes 方法的整数代码（Integer code），当服务端接收到此代码时，它将从数据包（Parcel）中执行相应的方法；
         */
        static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * Calls are matched by this value, so both sides of the Binder must agree on the
         * numbering.
         */
        static final int TRANSACTION_onFinishBind = (IBinder.FIRST_CALL_TRANSACTION + 1);


        /***
         * 将本对象与接口描述符关联。
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /***
         * 将 IBinder 类型的对象转换为 ILocationHelperServiceAIDL 类型，跨进程时返回代理对象。
         */
        public static ILocationHelperServiceAIDL asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder lives in this process; calls then go straight to the
            // object with no Parcel involved.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILocationHelperServiceAIDL))) {
                return ((ILocationHelperServiceAIDL) iin);
            }
            // A remote binder, or a local one of some other type, is wrapped in a Proxy.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Lets a client ask for the interface name; this code does no token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_basicTypes: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    long _arg1 = data.readLong();
                    // A boolean travels as an int: the proxy writes 1 or 0, and any non-zero value
                    // reads back as true.
                    boolean _arg2 = (0 != data.readInt());
                    float _arg3 = data.readFloat();
                    double _arg4 = data.readDouble();
                    String _arg5 = data.readString();
                    basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // Writes the no-exception header that Proxy's readException expects before it
                    // returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFinishBind: {
                    data.enforceInterface(DESCRIPTOR);
                    int pid = data.readInt();
                    onFinishBind(pid);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /***
         * 客户端代理，运行在客户端环境中。
         * 通过 IBinder 接口的 transact 方法将调用发送到远端，并从 reply Parcel 中读取异常。
         */
        private static class Proxy implements ILocationHelperServiceAIDL {
            private IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /***
             * 将参数写入 Parcel 并发送到远端。
             * @param anInt
             * @param aLong
             * @param aBoolean
             * @param aFloat
             * @param aDouble
             * @param aString
             * @throws RemoteException
             */
            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    _data.writeInt(((aBoolean) ? (1) : (0)));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);
                    mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
                    // Rethrows here any exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFinishBind(int pId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The pid is the only payload, and the Stub reads it back as one int under the
                    // same code.
                    _data.writeInt(pId);
                    mRemote.transact(Stub.TRANSACTION_onFinishBind, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /***
     * 服务端实现的方法。
     *
     * @param anInt   a integer
     * @param aLong   a long
     * @param aBoolean     a boolean<br />
     *                     <ul><li>true</li><li>false</li></ul>
     * @param aFloat  a float
     * @param aDouble a double
     * @param aString a String
     */
    void basicTypes(int anInt, long aLong, boolean aBoolean, float
            aFloat, double aDouble, String aString) throws RemoteException;

    /**
     * Carries one int pid from the caller; its use is left to the implementing class.
     */
    void onFinishBind(int pId) throws RemoteException;

}
