/*
 * Stand-in for the CEP server's client script (/cep/js/cep.js), which can't be had here: it holds
 * the arrays the taglib's pages fill and looks streets up in a small list of its own.
 */
var _poolId = [], _init = [], _request = [], _findOnType = [], _filtroLocalidade = [], _filtroUF = [],
	_erroFiltro = [], _disableWhenAutomaticallyFilled = [], _espera;

// logradouro, bairro, codigo e nome do municipio, UF, CEP, se o CEP cobre a localidade inteira
var _enderecos = [
	['Rua XV de Novembro', 'Centro', 4106902, 'Curitiba', 'PR', '80020-310', false],
	['Avenida Sete de Setembro', 'Rebouças', 4106902, 'Curitiba', 'PR', '80230-085', false],
	['Rua Felipe Schmidt', 'Centro', 4205407, 'Florianópolis', 'SC', '88010-001', false],
	['Avenida Higienópolis', 'Centro', 4113700, 'Londrina', 'PR', '86020-080', false],
	['Avenida Paulista', 'Bela Vista', 3550308, 'São Paulo', 'SP', '01310-100', false],
	['Rua Sete de Abril', '', 4128559, 'Virmond', 'PR', '85390-000', true]
];

function _campo(nome, index) {
	return document.getElementById(nome + '[' + index + ']');
}

function queryEndereco(index) {
	var ancora = _campo('ancora', index);
	ancora.innerHTML = _campo('textoBusca', index).value;
	clearTimeout(_espera);
	_espera = setTimeout(function () {
		var texto = _campo('endereco', index).value.toLowerCase(), achados = [], aceitos = [];
		_enderecos.forEach(function (e) {
			if (texto && e[0].toLowerCase().indexOf(texto) >= 0) achados.push(e);
		});
		achados.forEach(function (e) {
			if ((!_filtroUF[index] || _filtroUF[index].indexOf(e[4]) >= 0)
					&& (!_filtroLocalidade[index] || _filtroLocalidade[index].indexOf(e[2]) >= 0)) aceitos.push(e);
		});
		if (!aceitos.length) {
			ancora.innerHTML = achados.length ? _erroFiltro[index]
					: texto ? 'Nenhum endereço encontrado.' : 'Nenhum logradouro informado para a busca.';
			return;
		}
		var e = aceitos[0], bairro = _campo('bairro', index), municipio = _campo('municipio', index);
		_campo('endereco', index).value = e[0];
		bairro.value = e[1];
		bairro.disabled = _disableWhenAutomaticallyFilled[index];
		municipio.options.length = 1;
		municipio.add(new Option(e[3] + ' - ' + e[4], e[2]));
		_campo('box', index).innerHTML = e[6] ? 'CEP da localidade inteira' : '&nbsp;';
		_campo('isCepGenerico', index).value = e[6];
		ancora.innerHTML = 'CEP ' + e[5];
		_request[index].handlers.forEach(function (code) { eval(code); });
	}, 300);
}

function escolheLocalidade(index, codigo) {
	var municipio = _campo('municipio', index);
	for (var i = 0; codigo && i < municipio.options.length; i++) {
		if (municipio.options[i].value == codigo) municipio.selectedIndex = i;
	}
}

window.addEventListener('load', function () {
	_poolId.forEach(function (id) {
		_request[id] = {handlers: [], addPostHandler: function (code) { this.handlers.push(code); }};
		eval(_init[id]);
		var endereco = _campo('endereco', id);
		endereco.addEventListener('input', function () { if (_findOnType[id]) queryEndereco(id); });
		endereco.addEventListener('blur', function () { if (_campo('validaEnderecoOnBlur', id)) queryEndereco(id); });
	});
});
