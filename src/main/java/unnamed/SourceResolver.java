package unnamed;

public interface SourceResolver {
}
