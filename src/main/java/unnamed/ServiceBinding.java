package unnamed;

/** A binding to a service; its work is posted to executor (a TaskQueue). */
public class ServiceBinding {
    public Object executor;
}
