package com.core.cbx.validation.validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

import com.core.cbx.conf.service.SystemConfigManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.validation.ValidationException;
import com.core.cbx.validation.entity.ValidationError;

/**
 * A check of a document before it is saved: validate() looks at currentEntity and answers null
 * (valid) or a ValidationError, built by buildValidationError() from errorId and
 * getErrorMessage(). The validators of an entity are named in validators.properties
 * (&lt;Entity&gt;=&lt;class&gt;[, &lt;class&gt;...]); {@link #validateDocument} runs them.
 */
public abstract class AbstractValidator {

	/** The registry of validators by entity name, on the class path. */
	public static final String REGISTRY = "validators.properties";

	private static final Properties VALIDATORS = SystemConfigManager.loadProperties(REGISTRY);

	protected DynamicEntity currentEntity;

	protected String errorId;

	protected ValidationError validationError;

	protected AbstractValidator() {
	}

	public void setCurrentEntity(DynamicEntity currentEntity) {
		this.currentEntity = currentEntity;
	}

	/**
	 * @return null when the document passes, else the error.
	 */
	public abstract ValidationError validate() throws ValidationException;

	protected abstract String getErrorMessage();

	protected void buildValidationError() {
		validationError = new ValidationError(errorId);
		validationError.setErrorMessage(getErrorMessage());
	}

	/**
	 * Runs the validators registered for the document's entity.
	 * @return the errors found (empty when the document passes)
	 */
	public static List<ValidationError> validateDocument(DynamicEntity doc) throws ValidationException {
		List<ValidationError> errors = new ArrayList<ValidationError>();
		String names = VALIDATORS.getProperty(doc.getEntityName());
		for (String className : StringUtils.split(StringUtils.defaultString(names), ", ")) {
			AbstractValidator validator;
			try {
				validator = (AbstractValidator) Class.forName(className).newInstance();
			} catch (Exception e) {
				throw new ValidationException("000001", "Cannot create the validator " + className, null);
			}
			validator.setCurrentEntity(doc);
			ValidationError error = validator.validate();
			if (error != null) {
				errors.add(error);
			}
		}
		return errors;
	}
}
