package unnamed;

/** An object that came from the server (as opposed to one kept only on this device). */
public class ApiEntity {
    public long id;
}
