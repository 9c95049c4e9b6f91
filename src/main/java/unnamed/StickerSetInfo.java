package unnamed;

/**
 * A sticker set: id, title, short name, how many stickers it has, the hash of its content, and
 * whether the account has it installed.
 */
public class StickerSetInfo extends TLResponse {
    public long id;
    public String title;
    public String short_name;
    public int count;
    public int hash;
    public boolean installed;
}
