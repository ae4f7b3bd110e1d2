// 替代应用服务器的一部分（replaces part of the app's server）：由后续提交填写
package server;

class FwService {
	static void register() {
	}
}
