/*
 * Callback interface that receives one string through its alert method.
 */
package sdp;

public abstract interface Action {
    public abstract void alert(String p0);
}
