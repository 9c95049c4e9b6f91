/*
 * Character predicate that accepts exactly one char and describes itself as a CharMatcher.is call
 * holding a unicode escape.
 */
package unnamed;

public final class SingleCharMatcher extends Fn {
   public final char character;

   public SingleCharMatcher(char character) {
      this.character = character;
   }

   @Override
   public final boolean matches(char c) {
      return c == this.character;
   }

   @Override
   public final String toString() {
      char[] chars = {'\\', 'u', 0, 0, 0, 0};
      char value = this.character;

      // The last four slots receive the character's hex digits
      for(int i = 0; i < 4; ++i) {
         chars[5 - i] = "0123456789ABCDEF".charAt(value & 15);
         value >>= 4;
      }

      String hex = String.copyValueOf(chars);
      // The extra 18 covers the wrapper text: 16 characters before the escape and 2 after it.
      StringBuilder builder = new StringBuilder(String.valueOf(hex).length() + 18);
      builder.append("CharMatcher.is('").append(hex).append("')");
      return builder.toString();
   }
}
