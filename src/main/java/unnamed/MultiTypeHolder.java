/*
 * Holds an integer tag and an untyped payload, and serves many unrelated interfaces: each method
 * casts the payload to the type it needs and works on that. The work includes a one-way wallet
 * binder call, parcels sent through a UI-settings proxy, EnumMap creation from a reflected type,
 * and notification-parameter lookup in a Bundle with "gcm.n." to "gcm.notification." key fallback.
 * It also covers QR matrix decoding (unmasking, codeword reading, block de-interleaving, error
 * correction, segment parsing), video-preview playback and fade-in, pending-action flushing and
 * clock refresh. Constructors pick tag and payload together, so a holder only works for the
 * methods whose casts match its payload; many callbacks are empty or return constants.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.MissingFormatArgumentException;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.ui.Cells.CellView;
import org.telegram.ui.Cells.MessageCell;
import org.telegram.ui.DialogScreen;

/**
 * Each method trusts the payload to be of the type it casts to; calling a method whose cast does
 * not match the holder's payload throws ClassCastException, so the constructor used decides which
 * methods are usable.
 */
public class MultiTypeHolder
  implements RemoteOperation, LocationSettingsCallback, ParamsProvider, ErrorHandler, SoundPlayerListener, CellDelegate, PlaybackListener, ItemMatcher
{
  /**
   * Set by the constructors; the writeCode methods branch on it, treating 10 as "payload is the
   * proxy" and anything else as "payload is another holder".
   */
  public int tag;
  /**
   * Interpreted per method: a request, proxy, Type, Bundle, String separator, error corrector,
   * queue, video preview, clock state or nested holder, depending on the tag chosen at
   * construction.
   */
  public Object payload;

  /**
   * Needs a payload of IsReadyToPayRequest, a WalletClient and a TaskCompleter; the answer arrives
   * later through the binder callback, not as a return value.
   */
  @Override
  public final void requestIsReadyToPay(ApiClient apiClient, Object resultTarget)
  {
    IsReadyToPayRequest param = (IsReadyToPayRequest) payload;
    WalletClient walletClient = (WalletClient) apiClient;
    TaskCompleter target = (TaskCompleter) resultTarget;
    Objects.requireNonNull(walletClient);
    // Kind 1 makes the callback route its result to the TaskCompleter as a Boolean, the same
    // routing the failure branch below repeats.
    WalletResultCallback callback = new WalletResultCallback(1, target);
    try
    {
      WalletServiceProxy iOwService = (WalletServiceProxy) walletClient.getService();
      Bundle bundle = walletClient.getRequestBundle();
      Parcel parcel = Parcel.obtain();
      // The descriptor must match the one the remote service checks, or the service rejects the
      // transaction.
      parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
      // Request and bundle are written before the callback binder because the receiving side reads
      // the fields in this order.
      ParcelWriter.writeOptional(parcel, param);
      ParcelWriter.writeOptional(parcel, bundle);
      parcel.writeStrongBinder(callback);
      try
      {
        // Transaction code 14 selects the remote operation and flag 1 is IBinder.FLAG_ONEWAY, so
        // the call returns at once and no reply parcel is passed.
        iOwService.remote.transact(14, parcel, null, 1);
      }
      finally
      {
        // Recycling in finally returns the parcel to the pool even when transact throws
        // RemoteException.
        parcel.recycle();
      }
    }
    catch (RemoteException e)
    {
      Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
      Status status = Status.RESULT_INTERNAL_ERROR;
      // When the remote call itself fails, the callback target still gets a result: false with
      // Status.RESULT_INTERNAL_ERROR, so callers are not left waiting.
      switch (callback.kind)
      {
        case 1:
          Assertions.setResult(status, Boolean.FALSE, callback.target);
          break;
        default:
          break;
      }
    }
  }

  /**
   * With tag 10 it sends call code 2 through the proxy; with any other tag the payload is another
   * holder and the call recurses into it, so a chain of wrapping holders ends at a tag-10 one.
   */
  public final void writeCode2()
  {
    ServiceProxy mapMetadata;
    switch (this.tag)
    {
      case 10:
        try
        {
          mapMetadata = (UiSettingsProxy) this.payload;
          Parcel parcel = mapMetadata.obtainData();
          int marker = ParcelSupport.marker;

          // A single int 0 is the only argument written after the header from obtainData.
          parcel.writeInt(0);
          mapMetadata.send(parcel, 2);
          return;
        }
        catch (RemoteException remoteException)
        {
          // RemoteException is checked, so it is wrapped in the unchecked RemoteCallException for
          // callers of this void method.
          throw new RemoteCallException(remoteException);
        }

      default:
        ((MultiTypeHolder) this.payload).writeCode2();
        return;
    }
  }

  /**
   * Derives the key class from the reflected type, e.g. EnumMap<Color, String> yields new
   * EnumMap(Color.class); a raw EnumMap, or a first argument that is a wildcard or type variable,
   * throws TypeCreationException.
   */
  @Override
  public final Object createEnumMap() {
    ParameterizedType parameterizedType;
    Type type = (Type) payload;
    if ((type instanceof ParameterizedType)) {
      parameterizedType = (ParameterizedType) type;
    } else {
      throw new TypeCreationException("Invalid EnumMap type: " + ((Type) payload).toString());
    }
    // The first type argument of an EnumMap is its enum key type, which the EnumMap constructor
    // requires as a Class.
    type = parameterizedType.getActualTypeArguments()[0];
    if ((type instanceof Class)) {
      return new EnumMap((Class) type);
    }
    throw new TypeCreationException("Invalid EnumMap type: " + ((Type) payload).toString());
  }

  /**
   * Same routing as writeCode2 but sends call code 3.
   */
  public final void writeCode3() {
    switch (this.tag)
    {
      case 10:
        try
        {
          ServiceProxy mapMetadata = (UiSettingsProxy) this.payload;
          Parcel parcel = mapMetadata.obtainData();
          int marker = ParcelSupport.marker;

          parcel.writeInt(0);
          mapMetadata.send(parcel, 3);
          return;
        }
        catch (RemoteException remoteException)
        {
          throw new RemoteCallException(remoteException);
        }
      default:
        ((MultiTypeHolder) this.payload).writeCode3();
        return;
    }
  }

  @Override
  public final void onDetached() {
  }

  /**
   * Same routing as writeCode2 but sends call code 1.
   */
  public final void writeCode1() {
    ServiceProxy mapMetadata;
    switch (this.tag)
    {
      case 10:
        try
        {
          int marker;
          mapMetadata = (UiSettingsProxy) this.payload;
          Parcel parcel = mapMetadata.obtainData();

          marker = ParcelSupport.marker;
          parcel.writeInt(0);
          mapMetadata.send(parcel, 1);
          return;
        }
        catch (RemoteException remoteException)
        {
          throw new RemoteCallException(remoteException);
        }

      default:
        ((MultiTypeHolder) this.payload).writeCode1();
        return;
    }
  }

  /**
   * The cell-delegate callbacks from here on either do nothing or return a fixed false, null or
   * true.
   */
  @Override
  public final boolean canSelectCell(int index, MessageCell cell) {
    return false;
  }

  @Override
  public final void onAccountInfo(ChatInfo chat, String first, String second, String third, String fourth, int start, int end) {
  }

  @Override
  public final void onCellDetached(MessageCell cell) {
  }

  @Override
  public final void onItemAdded(ChatInfo chat) {
  }

  @Override
  public final String getNameForId(long id) {
    return null;
  }

  @Override
  public final void onCellAttached(MessageCell cell, CellButton button) {
  }

  @Override
  public final void onCellIndexChanged(int index, MessageCell cell) {
  }

  @Override
  public final void onCellMoved(MessageCell cell, CellOption option, int index, float x, float y) {
  }

  @Override
  public final boolean canHandleItem(ChatInfo chat) {
    return false;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final boolean isEnabledFlag() {
    return false;
  }

  @Override
  public final void onCellBound(MessageCell cell, CellButton button) {
  }

  /**
   * Turns an update event into either an error or a forwarded event for the listener held in the
   * payload.
   */
  @Override
  public final void onUpdateAvailable(ProgressEvent event) {
    SyncLock lock = SoundManager.lock;
    int availableVersion;
    if (event != null) {
      // Version codes are divided by 10, e.g. 1234 becomes 123; with a current version of 124 that
      // gives the "No updates available" error, while 124 or higher forwards when availability is
      // at least 2.
      availableVersion = event.versionCode / 10;
    } else {
      availableVersion = 0;
    }
    int currentVersion = PlaybackConfig.currentVersion;
    // Both conditions are checked: a new enough version still fails when availability is below 2.
    if ((availableVersion < currentVersion) || (event.availability < 2)) {
      ((SoundPlayerListener) payload).onError(new UpdateNotFoundException("No updates available, current version is " + currentVersion + " and available version is " + availableVersion));
    } else {
      ((SoundPlayerListener) payload).onUpdateAvailable(event);
    }
  }

  @Override
  public final void onCellScrolled(MessageCell cell, float x, float y) {
  }

  @Override
  public final CharacterStyle getCellStyle(MessageCell cell) {
    return null;
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final boolean isValidIndex(int index) {
    return false;
  }

  @Override
  public final boolean isActive() {
    return false;
  }

  @Override
  public final boolean isTextureReady(SurfaceTexture texture) {
    return false;
  }

  @Override
  public final String getCellLabel(MessageCell cell) {
    return null;
  }

  @Override
  public final void onResume() {
  }

  @Override
  public final void onCellTouched(MessageCell cell) {
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final boolean isVisible() {
    return false;
  }

  @Override
  public final CellView getCellView() {
    return null;
  }

  /**
   * Same result as createFromProvider; a new wrapper is built on every call.
   */
  @Override
  public final Object get() {
    return createFromProvider();
  }

  @Override
  public final Object createFromProvider() {
    // The nested provider's value must be a ProvidedValue; it is wrapped in a fresh
    // ProvidedValueHolder instead of being returned directly.
    Object value = ((ParamsProvider) payload).createFromProvider();
    return new ProvidedValueHolder((ProvidedValue) value);
  }

  @Override
  public final void onCellDragged(MessageCell cell, float x, float y) {
  }

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final void onMessage(MessageEvent event) {
  }

  @Override
  public final void onEvent(MessageEvent event) {
  }

  @Override
  public final void onFinish() {
  }

  /**
   * Fades the preview's content view in over 200 ms unless the preview asks to skip it.
   */
  @Override
  public final void animateAlphaIn() {
    // Alpha is set to 0 before the animation starts, or the fade would run from whatever alpha the
    // view currently has.
    if (!((VideoPreview) payload).skipFadeIn) {
      ((VideoPreview) payload).contentView.setAlpha(0.0F);
      ((VideoPreview) payload).contentView.animate().alpha(1.0F).setListener(new AnimatorCallback(this, 14)).setDuration(200L);
    }
  }

  @Override
  public final boolean canEditCell(MessageCell cell, CellOption option) {
    return false;
  }

  @Override
  public final void onCellChanged(MessageCell cell, CellReaction reaction, boolean longPress) {
  }

  @Override
  public final DialogScreen getDialog() {
    return null;
  }

  @Override
  public final void onFailure(PlayerInstance player, Exception error) {
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void onItemRemoved(ChatInfo chat) {
  }

  @Override
  public final void onCellFlung(MessageCell cell, float x, float y) {
  }

  @Override
  public final boolean onCellLongPress(MessageCell cell, ChatFull cf) {
    return false;
  }

  @Override
  public final void onTitle(String title) {
  }

  @Override
  public final void onCellHeld(int index, MessageCell cell) {
  }

  @Override
  public final void onCellReleased(MessageCell cell, CellButton button) {
  }

  @Override
  public final void onCellsUpdated(MessageCell cell, ArrayList items, int first, int second, int third) {
  }

  @Override
  public final boolean isCellEnabled(MessageCell cell) {
    return false;
  }

  @Override
  public final void onCellCleared(int index, MessageCell cell) {
  }

  @Override
  public final void onRefresh() {
  }

  @Override
  public final void onCellStyled(MessageCell cell, CharacterStyle style, boolean longPress) {
  }

  /**
   * Joins the items with the payload string as separator, e.g. ["a","b","c"] with ", " appends "a,
   * b, c"; an empty collection appends nothing and a null element throws NullPointerException.
   */
  public final void appendJoined(StringBuilder builder, AbstractCollection parts) {
    Iterator iterator = parts.iterator();
    try {
      // The first item is written without a separator so separators only go between items.
      if (iterator.hasNext()) {
        Object first = iterator.next();
        Objects.requireNonNull(first);
        ((Appendable) builder).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
        // the payload holds the separator
        while (iterator.hasNext()) {
          ((Appendable) builder).append((CharSequence) (String) payload);
          Object next = iterator.next();
          Objects.requireNonNull(next);
          ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
        }
      }
    } catch (IOException e) {
      // StringBuilder's append never throws IOException, so reaching this is treated as an
      // assertion failure.
      throw new AssertionError(e);
    }
  }

  @Override
  public final int getCountFromItem(Object item) {
    // Items must be FontFile instances.
    return ((FontFile) item).count;
  }

  public NodeInfo findChild(int id) {
    return null;
  }

  @Override
  public final boolean isAccepted(ChatInfo chat) {
    return true;
  }

  /**
   * Needs a payload that is an ErrorCorrector, as built by the tag-17 constructor; the bit matrix
   * in the holder is unmasked in place, so it is changed after the call.
   */
  public final DecodedResult decodeQrCode(ClientHolder hs) {
    try {
      QrVersion version = hs.getVersion();
      EcLevel ecLevel = hs.getFormatInfo().ecLevel;
      FormatInfo formatInfo = hs.getFormatInfo();
      QrVersion matrixVersion = hs.getVersion();
      // The mask index from the format information selects which of the DataMask patterns was
      // applied when encoding.
      DataMask dataMask = DataMask.values()[formatInfo.maskIndex];
      BitGrid bits = (BitGrid) hs.bitMatrix;
      int size = bits.size;
      Objects.requireNonNull(dataMask);
      // undo the data mask
      for (int i = 0; i < size; i++) {
        for (int j = 0; j < size; j++) {
          // isMasked takes row then column while flip takes x then y, hence the swapped order.
          if (dataMask.isMasked(i, j)) {
            bits.flip(j, i);
          }
        }
      }

      // mark the function patterns that carry no data
      int dimension = matrixVersion.number * 4 + 17;
      BitGrid functionPattern = new BitGrid(dimension, dimension);
      // Covers the top-left finder pattern with its separator and format information as one 9x9
      // block.
      functionPattern.setRegion(0, 0, 9, 9);
      int finderStart = dimension - 8;
      // Top-right corner is 8 wide and 9 tall, bottom-left 9 wide and 8 tall, starting 8 modules
      // from the edge.
      functionPattern.setRegion(finderStart, 0, 8, 9);
      functionPattern.setRegion(0, finderStart, 9, 8);
      int[] alignmentPatternCenters = matrixVersion.alignmentCenters;
      int centerCount = alignmentPatternCenters.length;
      for (int k_1 = 0; k_1 < centerCount; k_1++) {
        int top = alignmentPatternCenters[k_1] - 2;
        for (int m_1 = 0; m_1 < centerCount; m_1++) {
          // Skips the three grid positions that fall on finder corners: first row first or last
          // column, and last row first column; e.g. centers [6,22,38] give nine positions of which
          // six are marked.
          if (((k_1 != 0) || ((m_1 != 0) && (m_1 != centerCount - 1))) && ((k_1 != centerCount - 1) || (m_1 != 0))) {
            functionPattern.setRegion(alignmentPatternCenters[m_1] - 2, top, 5, 5);
          }
        }
      }
      // Timing patterns run between the finder regions, e.g. 21 - 17 = 4 modules for version 1.
      int timingLength = dimension - 17;
      // Vertical timing pattern in column 6 and horizontal timing pattern in row 6, both starting
      // after the 9-module corner block.
      functionPattern.setRegion(6, 9, 1, timingLength);
      functionPattern.setRegion(9, 6, timingLength, 1);
      // From version 7 on, two 6x3 version-information blocks sit 11 modules from the far edge,
      // e.g. at 34 for a 45-module symbol; dimension is reused to hold that offset.
      if (matrixVersion.number > 6) {
        dimension -= 11;
        functionPattern.setRegion(dimension, 0, 3, 6);
        functionPattern.setRegion(0, dimension, 6, 3);
      }

      // read the codewords in the zigzag order
      int totalCodewords = matrixVersion.totalCodewords;
      byte[] bufferArray = new byte[totalCodewords];
      int column;
      // Reading starts at the bottom-right corner, the last column and last row.
      int lastIndex = column = size - 1;
      int resultOffset = 0;
      // 1 means the current column pair is read bottom to top; the direction flips after each
      // pair.
      int readingUp = 1;
      int bitsRead = 0;
      int currentByte = 0;
      for (; column > 0; column -= 2) {
        // Column 6 holds the vertical timing pattern, so the pair shifts left by one; e.g. for
        // size 21 the pairs start at 20, 18, ..., 8, then 5, 3, 1.
        if (column == 6) {
          column--;
        }
        for (int rowStep = 0; rowStep < size; rowStep++) {
          int row;
          if (readingUp != 0) {
            row = lastIndex - rowStep;
          } else {
            row = rowStep;
          }
          // Within a pair the right column is read before the left one.
          for (int columnOffset = 0; columnOffset < 2; columnOffset++) {
            int x = column - columnOffset;
            if (!functionPattern.get(x, row)) {
              bitsRead++;
              // Bits are collected most significant first, and every 8 data modules close one
              // codeword.
              currentByte <<= 1;
              if (bits.get(x, row)) {
                currentByte |= 1;
              }
              if (bitsRead == 8) {
                bufferArray[resultOffset] = (byte) currentByte;
                resultOffset++;
                bitsRead = 0;
                currentByte = 0;
              }
            }
          }
        }
        readingUp ^= 1;
      }
      // A count other than the version's codeword total means the module map or version did not
      // fit the matrix.
      if (resultOffset != totalCodewords) {
        throw DecodeFailure.instance();
      }
      if (totalCodewords != version.totalCodewords) {
        throw new IllegalArgumentException();
      }

      // split the codewords into data blocks
      int ordinal = ecLevel.ordinal();
      // For the chosen error-correction level, number is the EC codeword count per block and value
      // lists the block groups.
      EncoderBuilder ecBlocks = version.ecBlocksByLevel[ordinal];
      EcBlock[] blockArray = (EcBlock[]) ecBlocks.value;
      int totalBlocks = 0;
      for (EcBlock block : blockArray) {
        totalBlocks += block.count;
      }
      EncoderBuilder[] blockPairs = new EncoderBuilder[totalBlocks];
      int blockCount = 0;
      for (EcBlock blockSum : blockArray) {
        int blockIndex = 0;
        while (blockIndex < blockSum.count) {
          int ecCodewords = ecBlocks.number;
          int dataCodewords = blockSum.dataCodewords;
          // Each block buffer holds its data codewords followed by the shared EC codeword count;
          // the pair keeps the data count as its number.
          byte[] bytes = new byte[ecCodewords + dataCodewords];
          blockPairs[blockCount] = new EncoderBuilder(dataCodewords, bytes);
          blockIndex++;
          blockCount++;
        }
      }
      int numResultBytes = ((byte[]) blockPairs[0].value).length;
      int lastShortBlock;
      // Finds the last block as long as the first one; later blocks are the longer ones, e.g.
      // lengths [33,33,34,34] give lastShortBlock 1 and longer blocks from index 2.
      for (lastShortBlock = totalBlocks - 1; lastShortBlock >= 0 && ((byte[]) blockPairs[lastShortBlock].value).length != numResultBytes; lastShortBlock--) {}
      int longerBlocksStart = lastShortBlock + 1;
      // Data bytes every block has, e.g. 33 - 18 EC codewords = 15.
      int shortDataLength = numResultBytes - ecBlocks.number;
      int rawOffset = 0;
      // Codewords are interleaved: byte m of block 0, block 1 and so on, then byte m+1, so
      // consecutive stream bytes go to different blocks.
      for (int m = 0; m < shortDataLength; m++) {
        int n_1 = 0;
        while (n_1 < blockCount) {
          ((byte[]) blockPairs[n_1].value)[m] = bufferArray[rawOffset];
          n_1++;
          rawOffset++;
        }
      }
      // Only the longer blocks carry one extra data byte, placed right after the shared data
      // bytes.
      int longBlock = longerBlocksStart;
      while (longBlock < blockCount) {
        ((byte[]) blockPairs[longBlock].value)[shortDataLength] = bufferArray[rawOffset];
        longBlock++;
        rawOffset++;
      }
      boolean fnc1Seen = false;
      int maxLength = ((byte[]) blockPairs[0].value).length;
      for (; shortDataLength < maxLength; shortDataLength++) {
        int n_1 = 0;
        while (n_1 < blockCount) {
          // EC bytes follow; in longer blocks they sit one position later because of the extra
          // data byte.
          int target = n_1 < longerBlocksStart ? shortDataLength : shortDataLength + 1;
          ((byte[]) blockPairs[n_1].value)[target] = bufferArray[rawOffset];
          n_1++;
          rawOffset++;
        }
      }

      // correct each block and join the data bytes
      int totalDataBytes = 0;
      for (int n_1 = 0; n_1 < totalBlocks; n_1++) {
        totalDataBytes += blockPairs[n_1].number;
      }
      byte[] dataBytes = new byte[totalDataBytes];
      int dataOffset = 0;
      for (int n_1 = 0; n_1 < totalBlocks; n_1++) {
        EncoderBuilder blockPair = blockPairs[n_1];
        byte[] arrayOfByte = (byte[]) blockPair.value;
        int numDataCodewords = blockPair.number;
        int length = arrayOfByte.length;
        int[] codewords = new int[length];
        for (int j = 0; j < length; j++) {
          // Masks to 0..255 because Java bytes are signed and the corrector works on unsigned
          // values.
          codewords[j] = arrayOfByte[j] & 0xFF;
        }
        int j;
        try {
          ((ErrorCorrector) this.payload).correct(arrayOfByte.length - numDataCodewords, codewords);
          j = 0;
        } catch (CorrectionException e) {
          ChecksumError shared = ChecksumError.shared;
          // A correction failure becomes a ChecksumError, a new one when fresh stack traces are
          // enabled and the shared instance otherwise.
          throw DecoderFlags.freshStackTraces ? new ChecksumError() : ChecksumError.shared;
        }
        // Only the corrected data codewords are copied back; EC bytes are not needed after
        // correction.
        for (; j < numDataCodewords; j++) {
          arrayOfByte[j] = (byte) codewords[j];
        }
        int k = 0;
        while (k < numDataCodewords) {
          dataBytes[dataOffset] = arrayOfByte[k];
          k++;
          dataOffset++;
        }
      }

      // parse the segments of the bit stream
      char[] alphanumericChars = BitStreamParser.alphanumericChars;
      BitReader reader = new BitReader(dataBytes);
      StringBuilder builder = new StringBuilder(50);
      ArrayList segments = new ArrayList<>(1);
      // -1 in both stays when no structured-append header is found.
      int structuredSequence = -1;
      int structuredParity = -1;
      // Stays null until an ECI segment names a character set, which later byte segments then use.
      CharsetEci currentEci = null;
      try
      {
        DecodeMode mode;
        do
        {
          // Fewer than 4 remaining bits cannot hold a mode indicator, so the stream ends as if a
          // terminator were read.
          if (reader.available() < 4) {
            mode = DecodeMode.TERMINATOR;
          } else {
            // Indicators 6, 10, 11, 12, 14 and 15 have no mode here and throw
            // IllegalArgumentException, which the catch below turns into a decode failure.
            switch (reader.read(4)) {
              case 0:
                mode = DecodeMode.TERMINATOR;
                break;
              case 1:
                mode = DecodeMode.NUMERIC;
                break;
              case 2:
                mode = DecodeMode.ALPHANUMERIC;
                break;
              case 3:
                mode = DecodeMode.STRUCTURED_APPEND;
                break;
              case 4:
                mode = DecodeMode.BYTE;
                break;
              case 5:
                mode = DecodeMode.FNC1_FIRST_POSITION;
                break;
              case 7:
                mode = DecodeMode.ECI;
                break;
              case 8:
                mode = DecodeMode.KANJI;
                break;
              case 9:
                mode = DecodeMode.FNC1_SECOND_POSITION;
                break;
              case 13:
                mode = DecodeMode.HANZI;
                break;
              default:
                throw new IllegalArgumentException();
            }
          }
          switch (mode)
          {
            case TERMINATOR:
              break;
            case STRUCTURED_APPEND:
              // The header needs 16 bits: an 8-bit sequence byte then an 8-bit parity byte.
              if (reader.available() < 16) {
                throw DecodeFailure.instance();
              }
              structuredSequence = reader.read(8);
              structuredParity = reader.read(8);
              break;
            case ECI: {
              int firstByte = reader.read(8);
              int eciValue;
              // The high bits of the first byte give the designator length: 0xxxxxxx keeps 7 bits,
              // 10xxxxxx adds one byte for 14 bits, 110xxxxx adds two bytes for 21 bits; e.g. 0x81
              // then 0x23 gives 291.
              if ((firstByte & 0x80) == 0) {
                eciValue = firstByte & 0x7F;
              } else if ((firstByte & 0xC0) == 128) {
                eciValue = (firstByte & 0x3F) << 8 | reader.read(8);
              } else {
                if ((firstByte & 0xE0) != 192) {
                  throw DecodeFailure.instance();
                }
                eciValue = (firstByte & 0x1F) << 16 | reader.read(16);
              }
              HashMap eciTable = CharsetEci.byValue;
              // Values outside 0..899, or absent from the table, fail the decode instead of
              // falling back to a default charset.
              if (eciValue < 0 || eciValue >= 900) {
                throw DecodeFailure.instance();
              }
              currentEci = CharsetEci.byValue.get(eciValue);
              if (currentEci == null) {
                throw DecodeFailure.instance();
              }
              break;
            }
            case FNC1_FIRST_POSITION:
            case FNC1_SECOND_POSITION:
              // Once seen, the flag stays set and changes how later alphanumeric segments are
              // decoded.
              fnc1Seen = true;
              break;
            case HANZI: {
              // The subset and count are always consumed, but characters are only decoded for
              // subset 1.
              int subset = reader.read(4);
              int count = reader.read(mode.countBits(version));
              if (subset == 1) {
                BitStreamParser.decodeHanzi(reader, builder, count);
              }
              break;
            }
            default: {
              // The width of the character-count field depends on both the mode and the symbol
              // version.
              int count = reader.read(mode.countBits(version));
              switch (mode)
              {
                case NUMERIC:
                  BitStreamParser.decodeNumeric(reader, builder, count);
                  break;
                case ALPHANUMERIC:
                  BitStreamParser.decodeAlphanumeric(reader, builder, count, fnc1Seen);
                  break;
                case BYTE:
                  // Byte segments use the current ECI charset and also record their raw bytes in
                  // segments.
                  BitStreamParser.decodeByte(reader, builder, count, currentEci, segments);
                  break;
                case KANJI:
                  BitStreamParser.decodeKanji(reader, builder, count);
                  break;
                default:
                  throw DecodeFailure.instance();
              }
            }
          }
        } while (mode != DecodeMode.TERMINATOR);
      }
      catch (IllegalArgumentException e)
      {
        throw DecodeFailure.instance();
      }
      String text = builder.toString();
      // Null instead of an empty list when no byte segment was recorded.
      ArrayList byteSegments = segments.isEmpty() ? null : segments;
      String levelName = ecLevel.toString();
      return new DecodedResult(dataBytes, text, byteSegments, levelName, structuredSequence, structuredParity);
    } catch (Throwable undeclared) {
      // Rethrows any failure unchanged; the surrounding throw is never reached because sneakyThrow
      // itself throws.
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final void onError(Exception error) {
    ((SoundPlayerListener) payload).onError(error);
  }

  @Override
  public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  @Override
  public final void onCellDrag(MessageCell cell, ChatFull chatFull, float x, float y) {
  }

  public NodeInfo findSibling(int id) {
    return null;
  }

  @Override
  public final boolean isDisabled() {
    return false;
  }

  /**
   * True for "1" or any case of "true"; a missing key yields null, which parseBoolean treats as
   * false.
   */
  public final boolean getBooleanParam(String key)
  {
    String value = getStringParam(key);
    return ("1".equals(value)) || (Boolean.parseBoolean(value));
  }

  @Override
  public final void onCellRecycled(MessageCell cell) {
  }

  /**
   * Returns null for a missing or empty value, and logs and returns null for text that is not an
   * int, e.g. "12" gives 12 and "1.5" gives null.
   */
  public final Integer getIntegerParam(String key)
  {
    String value = getStringParam(key);
    if (!TextUtils.isEmpty(value)) {
      try
      {
        return Integer.valueOf(Integer.parseInt(value));
      }
      catch (NumberFormatException e)
      {
        // The key is logged without its "gcm.n." prefix.
        Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
      }
    }
    return null;
  }

  @Override
  public final boolean canHandleEvent(ActionEvent event) {
    return false;
  }

  /**
   * Returns null for a missing or empty value, and logs and returns null for text that is not a
   * JSON array.
   */
  public final JSONArray getJsonArrayParam(String key)
  {
    String str = getStringParam(key);

    if (!TextUtils.isEmpty(str)) {
      try
      {
        return new JSONArray(str);
      } catch (JSONException e) {
        Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + str + ", falling back to default");
      }
    }

    return null;
  }

  @Override
  public final void onCellRequested(MessageCell cell) {
  }

  /**
   * The new target is stored before the pending actions run, so the actions see it when they
   * execute.
   */
  public final void setQueueTarget(QueueTarget target) {
    PendingQueue queue = (PendingQueue) payload;
    queue.target = target;
    Iterator iterator = ((LinkedList) queue.pending).iterator();
    while (iterator.hasNext()) {
      PendingAction action = (PendingAction) iterator.next();
      QueueTarget currentTarget = ((PendingQueue) payload).target;
      action.execute();
    }
    ((PendingQueue) payload).pending.clear();
    Objects.requireNonNull((PendingQueue) payload);
  }

  /**
   * A plain value for the key wins; otherwise key + "_loc_key" names a string resource in the
   * given package, formatted with the array in key + "_loc_args" when present.
   */
  public final String getLocalizedText(Resources resources, String packageName, String key)
  {
    String s = getStringParam(key);
    if (!TextUtils.isEmpty(s)) {
      return s;
    }

    String locKey = getStringParam(key.concat("_loc_key"));
    boolean noLocKey = TextUtils.isEmpty(locKey);
    String result = null;
    if (!noLocKey) {
      int resId = resources.getIdentifier(locKey, "string", packageName);
      // An identifier of 0 means no such string resource exists, so the result stays null.
      if (resId == 0)
      {
        Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
      }
      else
      {
        JSONArray argsArray = getJsonArrayParam(key.concat("_loc_args"));
        String[] args;
        if (argsArray == null) {
          args = null;
        }
        else
        {
          int j = argsArray.length();
          args = new String[j];
          for (int k = 0; k < j; k++) {
            // optString turns each element, including numbers or nested JSON, into its string
            // form.
            args[k] = argsArray.optString(k);
          }
        }

        if (args == null) {
          result = resources.getString(resId);
        } else {
          try
          {
            result = resources.getString(resId, (Object[]) args);
          }
          catch (MissingFormatArgumentException e) {
            // Too few arguments for the resource's format specifiers leaves the result null.
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
          }
        }
      }
    }
    return result;
  }

  /**
   * State 4 restarts the preview from position 0, state 1 only resumes play, and other states are
   * ignored.
   */
  @Override
  public final void onPageChanged(int state, boolean playWhenReady)
  {
    if (state == 4) {
      ((VideoPreview) payload).player.seekTo(0L);
      ((VideoPreview) payload).player.play();
    } else if (state == 1) {
      ((VideoPreview) payload).player.play();
    }
  }

  /**
   * Requires a Bundle payload; e.g. "gcm.n.title" reads "gcm.notification.title" when only that
   * form is present, otherwise the original key, returning null when neither exists.
   */
  public final String getStringParam(String key)
  {
    Bundle bundle = (Bundle) payload;
    // fall back to the long "gcm.notification." form of the key
    if ((!bundle.containsKey(key)) && (key.startsWith("gcm.n."))) {
      String longKey;
      if (!key.startsWith("gcm.n.")) {
        longKey = key;
      } else {
        longKey = key.replace("gcm.n.", "gcm.notification.");
      }
      if (((Bundle) this.payload).containsKey(longKey)) {
        key = longKey;
      }
    }
    return bundle.getString(key);
  }

  @Override
  public final boolean isBusy()
  {
    return false;
  }

  @Override
  public final boolean isEnabledItem(Object item) {
    return ((FontFile) item).enabled;
  }

  @Override
  public final void onCellScale(int width, int height, float ratio, int rotation) {
  }

  /**
   * Copies the clock source's time into the payload state and then calls update(true) on it.
   */
  public final void refreshTimestamp() {
    ClockState state = (ClockState) this.payload;
    long l;
    // Reading availability and time under the same lock keeps them consistent with each other.
    synchronized (ClockSource.lock) {
      if (ClockSource.available)
        l = ClockSource.time;
      else {
        // Long.MIN_VALUE + 1 is stored when the clock source has no time.
        l = -9223372036854775807L;
      }
    }
    int stateVersion = ClockState.version;
    state.timestamp = l;
    state.update(true);
  }

  @Override
  public final void onCellIdChanged(MessageCell cell, long id) {
  }

  // keeps only the "google.c.a." keys and "from"
  public final Bundle filterGoogleBundle()
  {
    // Keys are removed from a copy while iterating the original's key set, which avoids modifying
    // the set being iterated.
    Bundle filtered = new Bundle((Bundle) payload);
    Iterator iterator = ((Bundle) payload).keySet().iterator();
    while (iterator.hasNext()) {
      String key = (String) iterator.next();

      int bool;

      if (key.startsWith("google.c.a.") || key.equals("from")) {
        bool = 1;
      }
      else {
        bool = 0;
      }

      if (bool != 0) continue; filtered.remove(key);
    }
    return filtered;
  }

  @Override
  public final void onCellUnused(MessageCell cell) {
  }

  public boolean handleAction(int id, int action, Bundle arguments) {
    return false;
  }

  /**
   * 6 is the length of "gcm.n.", e.g. "gcm.n.title" becomes "title"; other names pass through
   * unchanged.
   */
  public static String stripGcmPrefix(String name)
  {
    return name.startsWith("gcm.n.") ? name.substring(6) : name;
  }

  /**
   * The string payload is the separator appendJoined casts to String; null is rejected at once.
   */
  public MultiTypeHolder(String payload)
  {
    tag = 14;
    Objects.requireNonNull(payload);
    this.payload = payload;
  }

  /**
   * True when "gcm.n.e" or its long "gcm.notification.e" form holds exactly "1".
   */
  public static boolean hasNotificationFlag(Bundle extras) {
    return ("1".equals(extras.getString("gcm.n.e"))) || ("1".equals(extras.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))));
  }

  public MultiTypeHolder(Object payload, int tag) {
    this.tag = tag;
    this.payload = payload;
  }

  /**
   * Tag 20 marks a wrapper, so writeCode1, writeCode2 and writeCode3 forward to the wrapped
   * holder.
   */
  public MultiTypeHolder(MultiTypeHolder TransactionInfo) {
    this(TransactionInfo, 20);
  }

  public MultiTypeHolder(ContentOwner owner) {
    this(owner, 5);
    tag = 5;
  }

  /**
   * A null array gives an empty list, and entries that are not JSON objects are skipped.
   */
  public MultiTypeHolder(JSONArray state) {
    tag = 3;
    ArrayList statusList = new ArrayList();
    if (state != null)
      for (int i = 0; i < state.length(); i++) {
        JSONObject status = state.optJSONObject(i);
        if (status != null) {
          statusList.add(new JsonEntry(status));
        }
      }
    payload = statusList;
  }

  public MultiTypeHolder(Bundle bundle) {
    tag = 15;
    // Copies the bundle so later changes to the caller's bundle do not show through
    // getStringParam.
    payload = new Bundle(bundle);
  }

  public MultiTypeHolder(int tag)
  {
    this.tag = tag;
    // Tags 4 and 9 leave payload null. Tag 7 gets a SparseArray. Tag 17 builds the error corrector
    // over the QR field. Every other tag gets a node provider chosen by API level 26.
    switch (tag) {
      case 4:
        payload = null;
        break;
      case 7:
        payload = new SparseArray();
        break;
      case 9:
        break;
      case 17:
        payload = new ErrorCorrector(GaloisFields.qrField);
        break;
      default:
        if (Build.VERSION.SDK_INT >= 26)
          payload = new ModernNodeProvider(this);
        else
          payload = new LegacyNodeProvider(this);
        break;
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked because of erasure, so any Throwable, checked or not, leaves without a
    // throws clause.
    throw (T) thrown;
  }
}
