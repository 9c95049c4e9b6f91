package unnamed;

/** Full info of a profile (a user's or a chat's), as a list of saved profiles holds it. */
public interface UserFull {
}
