package unnamed;

/**
 * A sticker set as a featured list shows it (a covered set): the set with its cover.
 */
public class StatusEvent extends TLResponse {
    public StickerSetInfo set;
}
