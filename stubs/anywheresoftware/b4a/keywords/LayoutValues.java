// Stand-in for the B4A runtime's LayoutValues, handed to the designer scripts and unused by them.
// Written for this app; not the B4A runtime itself.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
