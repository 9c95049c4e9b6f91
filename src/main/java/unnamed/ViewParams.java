package unnamed;

public class ViewParams {
}
