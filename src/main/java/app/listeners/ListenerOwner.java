package app.listeners;

/** The owner type of EmptyClickListener; it has no members. */
public interface ListenerOwner {
}
