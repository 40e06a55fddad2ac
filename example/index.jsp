<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="urn:cep-taglib" prefix="cep" %>
<html>
<head><title>Consulta de CEP</title></head>
<body>
<cep:main>
	<h3>Endereço 1 (PR e SC, Curitiba ou Florianópolis)</h3>
	<cep:form findOnType="true" textoBusca="Procurando endereço..." codificacao="UTF-8">
		Logradouro: <cep:logradouro name="logradouro" validaEnderecoOnBlur="true"/>
		Bairro: <cep:bairro name="bairro" disableWhenAutomaticallyFilled="true"/>
		Município: <cep:localidade name="municipio" value="4106902"/>
		<cep:box/>
		<cep:filtro uf="${['PR', 'SC']}" municipios="${[4106902, 4205407]}" erro="Endereço fora de PR e SC ou dos municípios aceitos"/>
	</cep:form>
	<h3>Endereço 2</h3>
	<cep:form>
		Logradouro: <cep:logradouro name="logradouro2"/>
		Bairro: <cep:bairro name="bairro2"/>
		Município: <cep:localidade name="municipio2"/>
		<cep:box/>
	</cep:form>
</cep:main>
</body>
</html>
