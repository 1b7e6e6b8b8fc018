// Stand-in for the B4A runtime's B4AClass: the base of the app's classes (db, logo_manager,
// intro_native, httpjob), each holding its own BA. Written for this app; not the B4A runtime.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}

		public BA getActivityBA() {
			return ba;
		}
	}
}
