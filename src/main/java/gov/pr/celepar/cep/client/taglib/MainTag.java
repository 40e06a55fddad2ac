package gov.pr.celepar.cep.client.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Agrupa os formularios da pagina, numerando-os, e inclui o script cliente do CEP
 */
public class MainTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	/**
	 * Indice do proximo FormTag
	 */
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int doStartTag() throws JspException {
		// a instancia pode ser reutilizada: cada pagina numera seus forms a partir de 0
		count = 0;
		try {
			// Written once per MainTag, before the body, so the forms rendered inside come after
			// the script.
			pageContext.getOut().write("<script type=\"text/javascript\" src=\"/cep/js/cep.js\"></script>\n");
		} catch (Exception ex) {
			throw new JspException("Erro de output.", ex);
		}
		// The body runs with count already reset.
		return EVAL_BODY_INCLUDE;
	}

}
