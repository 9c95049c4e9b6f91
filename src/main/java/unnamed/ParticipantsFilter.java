package unnamed;

/**
 * A filter of channels.getParticipants, with the name query it matches.
 */
public class ParticipantsFilter extends TLResponse {
    public String query;
}
