// Stands in for androidx data binding's runtime (androidx.databinding:databinding-runtime, not served):
// the app-wide mapper that the data-binding compiler would write into the app.
package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app module's mapper and, through it, those of its libraries.
 * The app's mapper is reached by name, since the stand-ins also build without the app's sources.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.zentato.pelbelia.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // no app layouts: only the library mappers below answer
        }
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
