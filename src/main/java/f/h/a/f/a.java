package f.h.a.f;

/** A library callback interface; MainActivityCallback declares none of its methods. */
public interface a {
}
