package com.core.cbx.imp;

/**
 * Gives the converter for an uploaded file's type ("xls" or "xlsx"; a leading dot is allowed).
 */
public class ImportFileEntitiesConverterFactory {

	private ImportFileEntitiesConverterFactory() {
	}

	public static ImportFileEntitiesConverter getConverter(String fileType) {
		return new ImportFileEntitiesConverter(fileType);
	}
}
