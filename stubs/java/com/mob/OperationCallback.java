// Stand-in for MobSDK's OperationCallback (the Mob service is not reachable here): the result of an operation.
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
