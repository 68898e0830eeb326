package f.h.a.f;

/**
 * STAND-IN for a library callback interface that the first commit names only by its short code (the library
 * itself is not known). MainActivityCallback implements it and uses none of its methods, so it is empty.
 */
public interface a {
}
