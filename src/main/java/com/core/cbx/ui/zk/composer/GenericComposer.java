package com.core.cbx.ui.zk.composer;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.util.GenericForwardComposer;
import org.zkoss.zkplus.databind.AnnotateDataBinder;

/**
 * Base of the project's composers: a ZK forward composer (handlers such as onClick$btnClose are
 * forwarded to it) that keeps the view it is applied to, its arguments, the datasource the view's
 * fields are bound to (as "@{$composer.datasource.fieldId}") and the data binder.
 * <p>
 * doAfterCompose takes the arguments, lets the subclass find its datasource ({@link #initComposer}),
 * then runs beforeDataBinding, the binding (binder.loadAll) and afterDataBinding.
 */
public class GenericComposer extends GenericForwardComposer<Component> {

	private static final long serialVersionUID = 1L;

	/** The attribute of the view that holds its composer. */
	public static final String ATTR_COMPOSER = "$composer";

	/** The arguments the view was created with (a mutable copy). */
	protected Map<String, Object> arg = new HashMap<String, Object>();

	/** The document or record the view's fields are bound to. */
	protected Map<String, Object> datasource;

	protected AnnotateDataBinder binder;

	/** The component the composer is applied to. */
	protected Component view;

	protected GenericComposer() {
		super();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		comp.setAttribute(ATTR_COMPOSER, this);
		super.doAfterCompose(comp);
		this.view = comp;
		Map<String, Object> args = new HashMap<String, Object>();
		Execution exec = Executions.getCurrent();
		if (exec != null && exec.getArg() != null) {
			args.putAll((Map<String, Object>) exec.getArg());
		}
		if (this.arg != null) {
			args.putAll(this.arg);
		}
		this.arg = args;
		initComposer();
		beforeDataBinding();
		this.binder = new AnnotateDataBinder(comp);
		dataBinding();
		afterDataBinding();
	}

	/**
	 * Takes what the composer works on from its arguments; called before beforeDataBinding. This
	 * base takes the datasource from the argument "datasource" when there is one.
	 */
	@SuppressWarnings("unchecked")
	protected void initComposer() {
		if (this.datasource == null && arg.get("datasource") instanceof Map) {
			this.datasource = (Map<String, Object>) arg.get("datasource");
		}
	}

	/** Runs before the first binding: the datasource is known, the view composed. */
	protected void beforeDataBinding() {
	}

	/** Runs after the first binding. */
	protected void afterDataBinding() {
	}

	/** Loads the datasource's values into the view's bound components. */
	public void dataBinding() {
		if (binder != null) {
			binder.loadAll();
		}
	}

	/** Saves the values of the view's bound components into the datasource. */
	public void saveAll() {
		if (binder != null) {
			binder.saveAll();
		}
	}

	public AnnotateDataBinder getBinder() {
		return binder;
	}

	public Map<String, Object> getDatasource() {
		return datasource;
	}

	public Component getView() {
		return view;
	}

	/** An argument the view was created with. */
	public Object getArg(String key) {
		return arg == null ? null : arg.get(key);
	}
}
