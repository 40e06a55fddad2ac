<%@ taglib uri="urn:cep-taglib" prefix="cep" %>
<cep:bairro name="solto"/>
