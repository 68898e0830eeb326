/*
 * Empty marker interface that declares no methods, constants or default behaviour.
 */
package app.dalnevex.listeners;

public interface DalnevexCallback {
}
