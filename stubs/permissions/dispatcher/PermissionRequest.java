// Stand-in for PermissionsDispatcher's PermissionRequest: a request that a rationale answers.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
