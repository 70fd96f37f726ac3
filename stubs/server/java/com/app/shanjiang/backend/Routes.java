/* Backend stand-in: registers every route class. */
package com.app.shanjiang.backend;

final class Routes {
    static void registerAll(BackendServer server) {
        Images.register(server);
        CatalogRoutes.register(server);
        AccountRoutes.register(server);
    }
}
