// Stand-in for the runtime-permission library's PermissionRequest (c.a.a_2): a request that a rationale answers.
package c.a;

public interface a_2 {
    /** proceed. */
    void a();

    /** cancel. */
    void b();
}
