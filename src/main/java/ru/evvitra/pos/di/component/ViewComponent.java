/*
 * Dagger component that injects ClientCheckSubView from ViewModule and the provisions of
 * ApplicationComponent, under PerFragment scope.
 */
package ru.evvitra.pos.di.component;

import dagger.Component;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.di.module.ViewModule;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckSubView;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {ViewModule.class})
public interface ViewComponent {
    // Populates that view's @Inject members.
    void inject(ClientCheckSubView clientCheckSubView);
}
