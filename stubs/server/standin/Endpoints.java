// Stand-in servers (tests and the start only): one class of endpoints per area, registered on a server.
package standin;

public interface Endpoints {
    void register(StubHttp server);
}
