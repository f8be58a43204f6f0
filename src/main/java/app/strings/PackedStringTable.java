package app.strings;

@SuppressWarnings("all")
public class PackedStringTable {

	private static final String[] charTable = {
		""
	};

	private static final String[] indexTable = {
		"", "", ""
	};

	private static final String[] blockTable = {
		""
	};

	/**
	 * Builds string number {@code id}. Its start and end positions are read as
	 * 32-bit values from {@code blockTable} entries {@code id} and {@code id + 1}.
	 * Each character is then found through {@code indexTable} and {@code charTable}.
	 */
	public static String decodeString(int id) {
		
		int blockIndex1 = id / 4096;
		int offsetIndex1 = id % 4096;
		int blockIndex2 = (id + 1) / 4096;
		int offsetIndex2 = (id + 1) % 4096;

		String block1 = blockTable[blockIndex1];
		String block2 = blockTable[blockIndex2];
		
		int start = ((int)block1.charAt(offsetIndex1 * 2) & 0xffff) | (((int)block1.charAt(offsetIndex1 * 2 + 1) & 0xffff) << 16);
		int end = ((int)block2.charAt(offsetIndex2 * 2) & 0xffff) | (((int)block2.charAt(offsetIndex2 * 2 + 1) & 0xffff) << 16);
		
		char[] chars = new char[end - start];
		
		for (int i = 0; i < chars.length; i++) {
			int index = start + i;
			int tindx = indexTable[index / 8192].charAt(index % 8192);
			chars[i] = charTable[tindx / 8192].charAt(tindx % 8192);
		}
		
		return new String(chars);
	}
	
}
