/*
 * Parses a byte stream of start-code-delimited video. It gathers the opening headers once as
 * codec-specific data to publish a track format, and cuts the rest into timed samples.
 * createTracks must run before consume, which checks for the writer and output it builds. consume
 * hands every byte to the track output up front, then scans for 3-byte prefixes. At each prefix it
 * advances the header state machine, closes or opens the current sample and feeds the optional
 * user-data buffer. seek sets the time stamped on samples opened later. reset clears the scanning
 * state but leaves formatSent set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class Mpeg4VideoReader implements StreamConsumer {
	/**
	 * Carries a partly matched prefix from one consume call to the next; reset clears it.
	 */
	public final boolean[] startCodeState;
	public final CsdAccumulator csdAccumulator;
	public final NalTargetBuffer userDataBuffer;
	public final UserDataReader userDataReader;
	public final ParsableBytes scratchBytes;
	public long pendingTimeUs;
	public SampleWriter frameWriter;
	public TrackOutput trackOutput;
	public long bytesConsumed;
	public boolean formatSent;
	public String trackId;
	/**
	 * Indexed by aspect_ratio_info values 0 to 6: index 2 gives 1.0909091.
	 */
	public static final float[] pixelAspectRatios = {1.f, 1.f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 1.f};

	public Mpeg4VideoReader(UserDataReader userDataReader) {
		this.userDataReader = userDataReader;
		startCodeState = new boolean[4];
		csdAccumulator = new CsdAccumulator();
		// Treated as no time: seek ignores this value, and no sample metadata is written while a
		// sample holds it.
		pendingTimeUs = -9223372036854775807L;
		// User-data units are gathered only when a reader exists, and are keyed to start code
		// value 178.
		userDataBuffer = userDataReader != null ? new NalTargetBuffer(178) : null;
		scratchBytes = new ParsableBytes();
	}

	@Override
	public void createTracks(ExtractorOutput extractorOutput, TrackSetup trackSetup) {
		trackSetup.generateNewId();
		trackSetup.checkInitialized();
		trackId = trackSetup.formatId;
		trackSetup.checkInitialized();
		TrackOutput vOutput = extractorOutput.track(trackSetup.trackNumber, 2);
		trackOutput = vOutput;
		frameWriter = new SampleWriter(vOutput);
		UserDataReader userDataReader = this.userDataReader;
		if (userDataReader == null) return;
		userDataReader.createTracks(extractorOutput, trackSetup);
	}

	@Override
	public void consume(ParsableBytes data) {
		NullChecks.checkNotNull(frameWriter);
		NullChecks.checkNotNull(trackOutput);

		int dataOffset = data.position;
		int dataLimit  = data.limit;
		byte[] dataArray = data.data;

		// bytesConsumed counts every byte passed in so far, so absolute offsets of prefixes can be
		// derived from it.
		bytesConsumed += (long)(dataLimit - dataOffset);
		// The whole buffer goes to the output at once, and sample boundaries are attached
		// afterwards as metadata by offset.
		trackOutput.sampleData(dataLimit - dataOffset, data);

		int startByteOffset;

		// findNalUnit returns dataLimit when no further prefix is in this buffer, which ends the
		// loop. A found prefix may have begun in the previous buffer.
		while ((startByteOffset = NalUnitParser.findNalUnit(dataArray, dataOffset, dataLimit, startCodeState)) != dataLimit) {
			byte[] dataCopy = data.data;
			int endByteOffset = startByteOffset + 3;
			// The byte after the 3-byte prefix is the start code value that drives every decision
			// below.
			int startCodeValue = dataCopy[endByteOffset] & 0xFF;
			// Negative when the prefix began in the previous buffer, whose trailing bytes were
			// already appended.
			int unconsumedLength = startByteOffset - dataOffset;

			if (!formatSent) {
				if (unconsumedLength > 0) csdAccumulator.onData(dataOffset, startByteOffset, dataArray);
				// Counts the prefix bytes already appended by the previous call, so case 4 can
				// trim them.
				int csdUnconsumedLength = unconsumedLength < 0 ? -unconsumedLength : 0;
				boolean shouldFormat = false;

				// Headers must arrive in order: 176, then 181, then a value of 31 or less, then
				// one from 0x20 to 0x2F, then 179 or 181 to finish. Any other value in states 1 to
				// 3 drops what was gathered and returns to state 0.
				switch (csdAccumulator.state) {
					case 1:
						if (startCodeValue == 181) csdAccumulator.state = 2;
						else {
							MediaLog.warn("H263Reader", "Unexpected start code value");
							csdAccumulator.isFilling = false;
							csdAccumulator.length = 0;
							csdAccumulator.state = 0;
						}

						// The prefix of the code just found is appended here because the earlier
						// onData call stopped at startByteOffset.
						csdAccumulator.onData(0, 3, CsdAccumulator.START_CODE);
						break;

					case 2:
						if (startCodeValue <= 31) csdAccumulator.state = 3;
						else {
							MediaLog.warn("H263Reader", "Unexpected start code value");
							csdAccumulator.isFilling = false;
							csdAccumulator.length = 0;
							csdAccumulator.state = 0;
						}

						csdAccumulator.onData(0, 3, CsdAccumulator.START_CODE);
						break;

					case 3:
						if ((startCodeValue & 0xF0) == 0x20) {
							// Records where this header begins in the gathered data, so parsing
							// can skip straight to it.
							csdAccumulator.volStartPosition = csdAccumulator.length;
							csdAccumulator.state = 4;
						} else {
							MediaLog.warn("H263Reader", "Unexpected start code value");
							csdAccumulator.isFilling = false;
							csdAccumulator.length = 0;
							csdAccumulator.state = 0;
						}

						csdAccumulator.onData(0, 3, CsdAccumulator.START_CODE);
						break;

					case 4:
						if (startCodeValue == 179 || startCodeValue == 181) {
							// Trims prefix bytes of the ending code that were already appended, so
							// the data stops before that code.
							csdAccumulator.length -= csdUnconsumedLength;
							csdAccumulator.isFilling = false;
							shouldFormat = true;
						} else {
							csdAccumulator.onData(0, 3, CsdAccumulator.START_CODE);
						}
						break;

					case 0:
						if (startCodeValue == 176) {
							csdAccumulator.state = 1;
							csdAccumulator.isFilling = true;
						}

						csdAccumulator.onData(0, 3, CsdAccumulator.START_CODE);
						break;

					default:
						throw new IllegalStateException();
				}

				if (shouldFormat) {
					TrackOutput trackOutput = this.trackOutput;
					int csdStartPosition = csdAccumulator.volStartPosition;
					String trackId = this.trackId;
					Objects.requireNonNull(trackId);
					int csdLength = csdAccumulator.length;
					// Only the gathered length is kept, and this one copy serves as both the parse
					// input and the initialization data.
					byte[] csdData = Arrays.copyOf(csdAccumulator.data, csdLength);
					BitReader reader = new BitReader(csdData, 2, null);
					reader.skipBytes(csdStartPosition);
					reader.skipBytes(4);
					reader.skipBit();

					reader.skipBits(8);

					if (reader.readBit()) {
						reader.skipBits(4);
						reader.skipBits(3);
					}

					// Value 15 reads explicit width and height bytes, so 4 and 3 give 1.3333334.
					// Values 0 to 6 index the table. Values 7 to 14, or a zero height, fall back
					// to 1.
					int aspect_ratio_info = reader.readBits(4);
					float pixelWidthHeightRatio = 0.f;
					if (aspect_ratio_info == 15) {
						int aspectRatioWidth = reader.readBits(8);
						int aspectRatioHeight = reader.readBits(8);

						if (aspectRatioHeight != 0) {
							pixelWidthHeightRatio = (float)aspectRatioWidth / (float)aspectRatioHeight;
						} else {
							MediaLog.warn("H263Reader", "Invalid aspect ratio");
							pixelWidthHeightRatio = 1.f;
						}
					} else if (aspect_ratio_info < 7) {
						pixelWidthHeightRatio = Mpeg4VideoReader.pixelAspectRatios[aspect_ratio_info];
					} else {
						MediaLog.warn("H263Reader", "Invalid aspect ratio");
						pixelWidthHeightRatio = 1.f;
					}

					if (reader.readBit()) {
						reader.skipBits(2);
						reader.skipBits(1);

						if (reader.readBit()) {
							reader.skipBits(15);
							reader.skipBit();
							reader.skipBits(15);
							reader.skipBit();
							reader.skipBits(15);
							reader.skipBit();
							reader.skipBits(3);
							reader.skipBits(11);
							reader.skipBit();
							reader.skipBits(15);
							reader.skipBit();
						}
					}

					if (reader.readBits(2) != 0) MediaLog.warn("H263Reader", "Unhandled video object layer shape");

					reader.skipBit();

					int vopTimeIncrementResolution = reader.readBits(16);
					reader.skipBit();

					// The fixed increment takes as many bits as resolution minus 1 needs. For 30
					// the loop sees 29, 14, 7, 3 and 1, so 5 bits; a resolution of 1 gives 0 bits.
					if (reader.readBit()) {
						if (vopTimeIncrementResolution == 0) {
							MediaLog.warn("H263Reader", "Invalid vop_increment_time_resolution");
						} else {
							int numBits = 0;

							for (int max = vopTimeIncrementResolution - 1; max > 0; max >>= 1) ++numBits;

							reader.skipBits(numBits);
						}
					}

					reader.skipBit();

					int videoObjectLayerWidth = reader.readBits(13);
					reader.skipBit();

					int videoObjectLayerHeight = reader.readBits(13);
					reader.skipBit();
					reader.skipBit();

					FormatBuilder b = new FormatBuilder();
					b.id = trackId;
					b.sampleMimeType = "video/mp4v-es";
					b.width = videoObjectLayerWidth;
					b.height = videoObjectLayerHeight;
					b.pixelWidthHeightRatio = pixelWidthHeightRatio;
					b.initializationData = Collections.singletonList(csdData);

					trackOutput.format(new TrackFormat(b));
					// Set once and never cleared, even by reset, so headers are parsed only for
					// the first complete run.
					formatSent = true;
				}
			}

			SampleWriter sampleWriter = frameWriter;
			sampleWriter.onData(dataOffset, startByteOffset, dataArray);

			NalTargetBuffer udtBuffer = userDataBuffer;
			if (udtBuffer != null) {
				int bytesAlreadyPassed;
				// If the prefix began in the previous buffer, its bytes are already in the unit,
				// and their count is passed to endNalUnit.
				if (unconsumedLength > 0) {
					udtBuffer.appendToNalUnit(dataOffset, startByteOffset, dataArray);
					bytesAlreadyPassed = 0;
				} else {
					bytesAlreadyPassed = -unconsumedLength;
				}

				// A completed user-data unit is unescaped in place and handed to the reader with
				// the current pending time.
				if (udtBuffer.endNalUnit(bytesAlreadyPassed)) {
					int unescapedLength = NalUnitParser.unescapeStream(udtBuffer.nalData, udtBuffer.nalLength);
					int sdkInt = MediaUtil.sdkInt;
					byte[] nalData = udtBuffer.nalData;
					scratchBytes.reset(nalData, unescapedLength);
					userDataReader.consume(pendingTimeUs, scratchBytes);
				}

				// A new unit starts only for value 178 when the byte just before it is 1.
				if (startCodeValue == 178 && data.data[startByteOffset + 2] == 1) {
					udtBuffer.startNalUnit(startCodeValue);
				}
			}

			int bytesRemaining = dataLimit - startByteOffset;
			// Absolute stream position of this prefix. With 1000 bytes consumed, limit 200 and the
			// prefix at 150, 50 bytes remain and the offset is 950.
			long byteOffset = bytesConsumed - bytesRemaining;
			sampleWriter = frameWriter;

			// A sample is emitted only if it was opened by 182 after the format went out and it
			// has a time. It ends at this prefix, and bytesRemaining gives the count of bytes
			// already written past its end.
			if (sampleWriter.startCodeValue == 182 && formatSent && sampleWriter.readingSample) {
				long sampleTimeUs = sampleWriter.sampleTimeUs;
				if (sampleTimeUs != -9223372036854775807L) {
					int sampleLength = (int) (byteOffset - sampleWriter.samplePosition);
					int flags;
					if (sampleWriter.sampleIsKeyframe) {
						flags = 1;
					} else {
						flags = 0;
					}

					sampleWriter.output.sampleMetadata(sampleTimeUs, flags, sampleLength, bytesRemaining, null);
				}
			}

			// After a 179 the start position is kept, so the sample opened by the following 182
			// also covers the bytes from 179.
			if (sampleWriter.startCodeValue != 179) {
				sampleWriter.samplePosition = byteOffset;
			}

			sampleWriter = frameWriter;

			sampleWriter.startCodeValue = startCodeValue;
			sampleWriter.sampleIsKeyframe = false;
			// Only 182 and 179 open a sample, and the new sample takes the latest time set by
			// seek.
			sampleWriter.readingSample = startCodeValue == 182 || startCodeValue == 179;
			sampleWriter.lookingForVopType = startCodeValue == 182;
			sampleWriter.vopBytesRead = 0;
			sampleWriter.sampleTimeUs = pendingTimeUs;
			// The next search and the next data chunk both start at the value byte.
			dataOffset = endByteOffset;
		}

		// Bytes after the last prefix go to the same consumers, and header gathering stops once
		// the format is sent.
		if (!formatSent) {
			csdAccumulator.onData(dataOffset, dataLimit, dataArray);
		}
		frameWriter.onData(dataOffset, dataLimit, dataArray);
		if (userDataBuffer == null) return;
		userDataBuffer.appendToNalUnit(dataOffset, dataLimit, dataArray);
	}

	@Override
	public void reset() {
		// Clears the partial prefix, the header progress and the open sample so the next buffer
		// starts fresh. formatSent and trackOutput stay as they are.
		NalUnitParser.clearPrefixFlags(startCodeState);
		CsdAccumulator csdAccumulator = this.csdAccumulator;
		csdAccumulator.isFilling = false;
		csdAccumulator.length = 0;
		csdAccumulator.state = 0;
		SampleWriter sampleWriter = frameWriter;
		if (sampleWriter != null) {
			sampleWriter.readingSample = false;
			sampleWriter.lookingForVopType = false;
			sampleWriter.sampleIsKeyframe = false;
			sampleWriter.startCodeValue = -1;
		}

		NalTargetBuffer nalTargetBuffer = userDataBuffer;
		if (nalTargetBuffer != null) {
			nalTargetBuffer.reset();
		}

		bytesConsumed = 0L;
		pendingTimeUs = -9223372036854775807L;
	}

	/**
	 * Nothing is flushed at packet end, because samples close only when the next prefix arrives.
	 */
	@Override
	public void packetFinished() {}

	@Override
	public void seek(int seekPosition, long seekTimeUs) {
		// The time applies to samples opened from the next prefix on. The no-time value keeps the
		// previous time.
		if (seekTimeUs != -9223372036854775807L) pendingTimeUs = seekTimeUs;
	}

}
