/*
 * Base for tags that must sit inside a FormTag. doStartTag copies the form's index and starts an
 * empty buffer, subclasses such as FiltroTag append markup to it, and doEndTag writes it to the
 * page. Overriding subclasses must call the super versions to keep this order.
 */
package gov.pr.celepar.cep.client.taglib;

import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Base nas demais tags para dar suporte ao aninhamento
 */
public class NestedTag extends TagSupport {

	private static final long serialVersionUID = 987987987L;
	
	protected int index;
	private String name = null;
	protected StringBuffer sb;

	protected int getIndex() {
		return index;
	}

	protected void setIndex(int index) {
		this.index = index;
	}

	public NestedTag() {
	}

	public int doStartTag() throws JspException {
		// Encontra o seu pai na TAG

		FormTag parent = (FormTag) findAncestorWithClass(this, FormTag.class);
		if (parent == null) {
			throw new JspException(getName() + ": esta tag deve estar dentro de uma FormTag!");
		}
		// usa o indice do formtag pai
		setIndex(parent.getIndex());
		// A new buffer on each start means content left from an earlier use of a reused tag
		// instance is not written again.
		sb = new StringBuffer();
		return super.doStartTag();
	}

	public int doEndTag() throws JspException {
		try {
			Writer out = this.pageContext.getOut();
			out.write(sb.toString());
		} catch (Exception ex) {
			throw new JspException("Erro de output.", ex);
		}
		return super.doEndTag();
	}

	public void release() {
		sb = null;
		super.release();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
}
