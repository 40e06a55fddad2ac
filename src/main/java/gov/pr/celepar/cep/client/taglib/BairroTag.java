package gov.pr.celepar.cep.client.taglib;

import javax.servlet.jsp.JspException;

/**
 * Renderiza o campo Bairro (input)
 */
public class BairroTag extends BaseHtmlTag {

	private static final long serialVersionUID = 1L;
	/**
	 * Written into the page script as the JavaScript literal true or false for this form's index,
	 * after the input is rendered.
	 */
	private boolean disableWhenAutomaticallyFilled = false; 
	
   public boolean isDisableWhenAutomaticallyFilled(){
	   return disableWhenAutomaticallyFilled;
   }
	
	public void setDisableWhenAutomaticallyFilled(boolean disableWhenAutomaticallyFilled ){
		this.disableWhenAutomaticallyFilled = disableWhenAutomaticallyFilled; 
	}
	
	
	public int doStartTag() throws JspException {
		return super.doStartTag();
	}

	public int doEndTag() throws JspException {
		// The id carries the form index so several forms on one page keep separate fields.
		sb.append("<input type=\"text\" id=\"bairro[").append(index).append("]\"");
		prepareAttributes();
		sb.append(">");
		/* se a tag estiver setada para desabilitar o campo quando o mesmo
     * estiver com texto padrão */
    sb.append("<script>\n")
    	.append("_disableWhenAutomaticallyFilled[")
    	.append(index).append("] = ")
    	.append(disableWhenAutomaticallyFilled)
    	.append(";</script>");
		return super.doEndTag();
	}
	
	
}
