package obdalix.twsh.ir;

/** Every module declares a field of this module's type; nothing calls it. */
public class newevents {
}
